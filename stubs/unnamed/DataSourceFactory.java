// Stands in for the media engine's DataSource.Factory: opens the bytes behind a URI.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public interface DataSourceFactory {
    InputStream open(Uri uri) throws IOException;
}
