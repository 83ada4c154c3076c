// Stands in for Coil's ImageRequest: the request settings that options and error results are built from.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public final class ImageRequest {
    public final Context a;
    public Bitmap.Config d = Bitmap.Config.ARGB_8888;
    public List f = new ArrayList();
    public Headers h;
    public Tags i;
    public boolean k = true;
    public boolean l;
    public boolean m = true;
    public CachePolicy n = CachePolicy.ENABLED;
    public CachePolicy o = CachePolicy.ENABLED;
    public CachePolicy p = CachePolicy.ENABLED;
    public Scale w = Scale.FILL;
    public Parameters x;
    public ErrorImageFactory z = ImageRequests.DEFAULT_ERROR;
    public boolean inexactSize;

    public ImageRequest(Context context) {
        this.a = context;
    }
}
