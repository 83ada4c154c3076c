package unnamed;

import io.github.peerless2012.ass.AssFrame;

/** The frame the ink view draws: the source it was rendered for, and whether it is current. */
public final class CachedFrame {
    public final Object source;
    public final AssFrame frame;
    public final RenderedBitmap rendered;
    public final boolean current;

    public CachedFrame(Object source, AssFrame frame, RenderedBitmap rendered, boolean current) {
        this.source = source;
        this.frame = frame;
        this.rendered = rendered;
        this.current = current;
    }

    // A copy with the values whose mask bit is set (1 source, 8 current) kept from the original.
    public static CachedFrame copy(CachedFrame original, Object source, boolean current, int mask) {
        return new CachedFrame((mask & 1) != 0 ? original.source : source, original.frame, original.rendered,
                (mask & 8) != 0 ? original.current : current);
    }
}
