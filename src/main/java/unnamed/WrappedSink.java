/*
 * Moves bytes out of a segmented Buffer, either in chunks through an inner sink or segment by
 * segment into an OutputStream. In the watchdog kind, each write chunk, flush and close is wrapped
 * in enter() and exit(). An exit() that reports a timeout becomes the exception built by
 * newTimeoutException. Exceptions from either kind leave through sneakyThrow unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sink that either guards a wrapped sink with a watchdog timeout (kind 0)
 * or writes to an output stream (any other kind).
 */
public final class WrappedSink implements ByteSink {
    public final int kind;
    /**
     * Kind 0: the WatchdogTimeout; other kinds: the OutputStream that is written to.
     */
    public final Object streamOrTimeout;
    /**
     * Kind 0: the inner WrappedSink; other kinds: the IoTimeout checked before each segment.
     */
    public final Object sinkOrTimeout;

    public WrappedSink(int kind, Object streamOrTimeout, Object sinkOrTimeout) {
        this.kind = kind;
        this.streamOrTimeout = streamOrTimeout;
        this.sinkOrTimeout = sinkOrTimeout;
    }

    @Override
    public final void write(long byteCount, Buffer source) {
        try {
            switch (this.kind) {
                case 0:
                    // Checks byteCount against source.size with offset 0 before any byte moves.
                    BundleFactory.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (true) {
                        // toWrite is reset to 0 on each pass, so this test is byteCount > 0.
                        long toWrite = 0;
                        if (byteCount > toWrite) {
                            BufferSegment segment = source.head;
                            segment.getClass();
                            // Sums whole segment lengths from the head until they reach 65536
                            // bytes or the remaining count. With 8192-byte segments and byteCount
                            // 100000, the first chunk is 65536 and the next 34464. A chunk can
                            // exceed 65536 by up to one segment's length minus one.
                            while (true) {
                                if (toWrite >= 65536) {
                                    break;
                                }
                                toWrite += (long) (segment.limit - segment.pos);
                                if (toWrite >= byteCount) {
                                    toWrite = byteCount;
                                    break;
                                }
                                segment = segment.next;
                                segment.getClass();
                            }
                            WatchdogTimeout timeout = (WatchdogTimeout) this.streamOrTimeout;
                            WrappedSink sink = (WrappedSink) this.sinkOrTimeout;
                            // Each chunk gets its own enter/exit window, so the deadline applies
                            // to each chunk rather than to the whole write.
                            timeout.enter();
                            try {
                                try {
                                    sink.write(toWrite, source);
                                } catch (Exception e) {
                                    if (!(e instanceof IOException)) {
                                        throw e;
                                    }
                                    // An IOException raised after the deadline has passed is
                                    // wrapped by newTimeoutException; otherwise it is rethrown as
                                    // is.
                                    throw timeout.exit() ? timeout.newTimeoutException((IOException) e) : e;
                                }
                            } catch (Throwable th) {
                                timeout.exit();
                                throw th;
                            }
                            // A write that finished but overran the deadline still fails, with a
                            // null cause.
                            if (timeout.exit()) {
                                throw timeout.newTimeoutException((IOException) null);
                            }
                            // The inner write receives source itself, and head is read again at
                            // the start of the next pass.
                            byteCount -= toWrite;
                        } else {
                            return;
                        }
                    }
                default:
                    BundleFactory.checkOffsetAndCount(source.size, 0L, byteCount);
                    // The deadline is checked at the start of every pass, so a long write can stop
                    // between segments.
                    while (byteCount > 0L) {
                        ((IoTimeout) this.sinkOrTimeout).throwIfReached();
                        BufferSegment segment = source.head;
                        segment.getClass();
                        // Writes at most the head segment's readable bytes, and the int cast holds
                        // because that length is an int. For example, byteCount 10 with pos 0 and
                        // limit 4 writes 4 bytes and moves on to the next segment.
                        int count = (int) Math.min(byteCount, segment.limit - segment.pos);
                        ((OutputStream) this.streamOrTimeout).write(segment.data, segment.pos, count);
                        int newPos = segment.pos += count;
                        long written = count;
                        byteCount -= written;
                        source.size -= written;
                        // A drained segment is unlinked from the buffer before it goes back to the
                        // pool.
                        if (newPos == segment.limit) {
                            source.head = segment.pop();
                            BufferSegmentPool.recycle(segment);
                        }
                    }
                    return;
            }
        } catch (Throwable th) {
            // Rethrows the same Throwable unchanged; the declared return type only lets this line
            // end the method.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final IoTimeout delegate() {
        // Kind 0 exposes the watchdog, other kinds the IoTimeout given at construction.
        switch (this.kind) {
            case 0:
                return (WatchdogTimeout) this.streamOrTimeout;
            default:
                return (IoTimeout) this.sinkOrTimeout;
        }
    }

    @Override
    public final void flush() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout timeout = (WatchdogTimeout) this.streamOrTimeout;
                    WrappedSink sink = (WrappedSink) this.sinkOrTimeout;
                    timeout.enter();
                    try {
                        try {
                            sink.flush();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            throw timeout.exit() ? timeout.newTimeoutException((IOException) e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException((IOException) null);
                    }
                    return;
                }
                // For the stream kind, flush and close run without any timeout check.
                default:
                    ((OutputStream) this.streamOrTimeout).flush();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    WatchdogTimeout timeout = (WatchdogTimeout) this.streamOrTimeout;
                    WrappedSink sink = (WrappedSink) this.sinkOrTimeout;
                    timeout.enter();
                    try {
                        try {
                            sink.close();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            throw timeout.exit() ? timeout.newTimeoutException((IOException) e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit();
                        throw th;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException((IOException) null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.streamOrTimeout).close();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Shows the wrapped sink or stream through its own toString.
                return "AsyncTimeout.sink(" + (WrappedSink) this.sinkOrTimeout + ")";
            default:
                return "sink(" + (OutputStream) this.streamOrTimeout + ")";
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
