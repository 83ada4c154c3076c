// Stands in for the media engine's DefaultDataSource.Factory: files, assets and content URIs, and HTTP through its HTTP factory.
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContextDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final HttpSourceFactory httpFactory;
    public Object transferListener;

    public ContextDataSourceFactory(Context context, HttpSourceFactory httpFactory) {
        this.context = context;
        this.httpFactory = httpFactory;
    }

    @Override
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return httpFactory.open(uri);
        }
        if ("asset".equals(scheme)) {
            return context.getAssets().open(uri.getPath().substring(1));
        }
        if ("content".equals(scheme)) {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new IOException("No content at " + uri);
            }
            return stream;
        }
        // Other schemes, data: and android.resource: among them, are opened as file paths here,
        // whereas DefaultDataSource has its own sources for those.
        return new FileInputStream(scheme == null ? uri.toString() : uri.getPath());
    }
}
