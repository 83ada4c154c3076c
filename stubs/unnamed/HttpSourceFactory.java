// Stands in for the media engine's DefaultHttpDataSource.Factory: HTTP GETs with timeouts, headers and redirects.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class HttpSourceFactory implements DataSourceFactory {
    public final int kind;
    public boolean allowCrossProtocolRedirects;
    public int connectTimeoutMs = 8000;
    public int readTimeoutMs = 8000;
    public final HashMap<String, String> requestHeaders = new HashMap<>();

    public HttpSourceFactory(int kind) {
        this.kind = kind;
    }

    public HttpSourceFactory setRequestHeaders(Map<String, String> headers) {
        requestHeaders.clear();
        if (headers != null) {
            requestHeaders.putAll(headers);
        }
        return this;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectTimeoutMs);
            connection.setReadTimeout(readTimeoutMs);
            connection.setInstanceFollowRedirects(false);
            requestHeaders.forEach(connection::setRequestProperty);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // Any 3xx with a Location is followed here, and past twenty hops the 3xx itself is
            // thrown, whereas media3 follows only 300 to 303, 307 and 308 and reports too many
            // redirects with its own exception.
            if (code >= 300 && code < 400 && location != null && redirects < 20) {
                URL next = new URL(url, location);
                connection.disconnect();
                if (!next.getProtocol().equals(url.getProtocol()) && !allowCrossProtocolRedirects) {
                    throw new HttpResponseException(code);
                }
                url = next;
                continue;
            }
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new HttpResponseException(code);
            }
            return connection.getInputStream();
        }
    }
}
