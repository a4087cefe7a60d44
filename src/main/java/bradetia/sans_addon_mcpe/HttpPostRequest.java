/*
 * Wraps one HttpURLConnection for a single form-encoded POST. The calls must come in order: open
 * creates the connection and marks it for output, addParameters writes and closes the body, and
 * readResponse reads the reply and disconnects. Before open, connection is null. Each instance
 * serves one request, since readResponse ends the connection.
 */
package bradetia.sans_addon_mcpe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP POST, chained as open().addParameters(map).readResponse(): the parameters are sent
 * form-encoded and the response body comes back as text. A failure throws.
 */
public class HttpPostRequest {

    private final URL url;
    /**
     * Set by open and used by the two later calls.
     */
    private HttpURLConnection connection;

    public HttpPostRequest(String url) throws IOException {
        this.url = new URL(url);
    }

    public HttpPostRequest open() throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        return this;
    }

    public HttpPostRequest addParameters(HashMap<String, String> parameters) throws IOException {
        StringBuilder body = new StringBuilder();
        // Entries are joined as key=value pairs separated by '&', with each side percent-encoded
        // and spaces turned into '+': {q=sans addon} becomes q=sans+addon. The order follows the
        // HashMap's iteration, and an empty map sends an empty body.
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(parameter.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        // Closing the stream ends the body before the response is asked for.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return this;
    }

    public String readResponse() throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            // The whole body is gathered as bytes before decoding, so a multi-byte UTF-8 character
            // split across two 8192-byte reads still decodes whole.
            return body.toString("UTF-8");
        } finally {
            // Disconnects even when reading throws, as getInputStream does on an error status.
            connection.disconnect();
        }
    }
}
