package unnamed;

import android.graphics.Bitmap;
import java.util.ArrayList;

/**
 * The ink view's bitmaps. A bitmap of the asked size that is not on screen is cleared and used
 * again; at most three are kept.
 */
public final class BitmapPool {
    public final int kind;
    public final ArrayList bitmaps = new ArrayList();
    public Bitmap inUse;

    public BitmapPool(int kind) {
        this.kind = kind;
    }

    public synchronized Bitmap obtain(int width, int height, Bitmap reusable) {
        if (reusable != null && !reusable.isRecycled() && !bitmaps.contains(reusable)) {
            bitmaps.add(reusable);
        }
        for (Object item : bitmaps) {
            Bitmap bitmap = (Bitmap) item;
            if (bitmap != inUse && !bitmap.isRecycled() && bitmap.getWidth() == width && bitmap.getHeight() == height) {
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmaps.add(created);
        while (bitmaps.size() > 3) {
            bitmaps.remove(bitmaps.get(0) == inUse ? 1 : 0);
        }
        return created;
    }

    public synchronized void markInUse(Bitmap bitmap) {
        inUse = bitmap;
    }
}
