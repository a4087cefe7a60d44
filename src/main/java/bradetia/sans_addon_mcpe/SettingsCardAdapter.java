/*
 * Binds a list of SettingsCard objects to RecyclerView rows. onCreateViewHolder inflates
 * settings_card and caches its three views in a ViewHolder. onBindViewHolder then fills those
 * views from the card at the given position. The adapter keeps the list it was given rather than a
 * copy, so changes to that list show only after the caller notifies the adapter.
 */
package bradetia.sans_addon_mcpe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each card as a row with its icon, loaded from the icon's address, its title and its type.
 */
public class SettingsCardAdapter extends RecyclerView.Adapter<SettingsCardAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<SettingsCard> cards;

    public SettingsCardAdapter(Context context, ArrayList<SettingsCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's own size parameters apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.settings_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettingsCard card = cards.get(position);
        holder.title.setText(card.getTitle());
        holder.type.setText(card.getType());
        // Picasso loads the icon asynchronously and sets it when it arrives. Because the target is
        // the row's ImageView, a rebind of a recycled row replaces the earlier load for it.
        Picasso.with(context).load(card.getIcon()).into(holder.icon);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView title;
        final TextView type;

        /**
         * The lookups run once per row here instead of on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            type = itemView.findViewById(R.id.type);
        }
    }
}
