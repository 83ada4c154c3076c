package unnamed;

/** One composed subtitle bitmap, where its top left goes, and the rectangles that hold ink. */
public final class RenderedBitmap {
    public final int kind;
    public Object bitmap;
    public int left;
    public int top;
    public Object rects;

    public RenderedBitmap(int kind) {
        this.kind = kind;
    }
}
