// Stands in for Media3's BitmapLoader.
package unnamed;

import android.net.Uri;
import com.google.common.util.concurrent.ListenableFuture;

public interface BitmapLoader {
    ListenableFuture n(Uri uri);

    boolean s(String mimeType);

    /**
     * Abstract here, while Media3 gives this method a default body.
     */
    ListenableFuture t(MediaMetadata metadata);

    ListenableFuture w(byte[] data);
}
