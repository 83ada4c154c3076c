package unnamed;

import java.util.concurrent.atomic.AtomicLong;

// Per session: whether a frame has rendered, which decides if a decoder failure is terminal.
public final class DecoderFailureTracker {
    public static final AtomicLong eventCounter = new AtomicLong();
    public Integer sessionId;
    public boolean firstFrameRendered;
}
