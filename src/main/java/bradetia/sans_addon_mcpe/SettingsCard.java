package bradetia.sans_addon_mcpe;

/**
 * One row of the catalogue: the add-on's title, its type and the address of its icon.
 */
public class SettingsCard {

    /**
     * All three start null and stay so until set. The adapter reads each of them for every row.
     */
    private String title;
    private String type;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
