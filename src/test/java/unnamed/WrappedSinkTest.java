/*
 * Checks WrappedSink against SlowStream, a fake OutputStream whose bulk write can be delayed or
 * made to throw. A sink given an IoTimeout copies the asked-for bytes out of a Buffer into the
 * stream and passes flush and close on. The watchdog helper puts a sink holding a WatchdogTimeout
 * in front of such a sink. A write that outlasts the deadline must throw InterruptedIOException
 * "timeout", wrapping any late stream failure, while a failure inside the deadline comes out
 * unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class WrappedSinkTest {
    /**
     * Only the array form of write sleeps and can fail, so the timeout tests pass only while the
     * sink writes through that form.
     */
    static class SlowStream extends OutputStream {
        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        boolean flushed;
        boolean closed;
        long delayMs;
        IOException failure;

        @Override
        public void write(int b) {
            written.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (failure != null) {
                throw failure;
            }
            written.write(b, off, len);
        }

        @Override
        public void flush() {
            flushed = true;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * Outer sink 0 holds the deadline, converted to nanoseconds (5 ms gives 5,000,000), in front
     * of sink 1, which writes to the stream.
     */
    private static WrappedSink watchdog(long timeoutMs, SlowStream out) {
        return new WrappedSink(0, new WatchdogTimeout(TimeUnit.MILLISECONDS.toNanos(timeoutMs)),
                new WrappedSink(1, out, new IoTimeout()));
    }

    private static byte[] bytes(int count) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            // The i * 7 pattern is cut to a byte (i = 37 gives 259, stored as 3), so lost, shifted
            // or reordered bytes show up in the array comparisons.
            bytes[i] = (byte) (i * 7);
        }
        return bytes;
    }

    private static Buffer buffer(byte[] bytes) {
        Buffer buffer = new Buffer();
        buffer.write(bytes, 0, bytes.length);
        return buffer;
    }

    @Test
    public void writesBufferBytesToStreamThenFlushesAndCloses() {
        SlowStream out = new SlowStream();
        WrappedSink sink = new WrappedSink(1, out, new IoTimeout());
        byte[] data = bytes(10000);
        Buffer buffer = buffer(data);
        sink.write(9000L, buffer);
        sink.flush();
        sink.close();
        assertArrayEquals(Arrays.copyOf(data, 9000), out.written.toByteArray());
        assertEquals(1000L, buffer.size);
        // Expects each fully read segment to be dropped, so the new head is the segment holding
        // byte 9000, at pos 9000 - SIZE. This holds only if segments fill from pos 0 and SIZE is
        // at most 9000 and more than 4500.
        assertEquals(9000 - BufferSegment.SIZE, buffer.head.pos);
        assertTrue(out.flushed && out.closed);
    }

    @Test
    public void watchdogWriteThatTimesOutFails() {
        SlowStream out = new SlowStream();
        out.delayMs = 30;
        InterruptedIOException e = assertThrows(InterruptedIOException.class,
                () -> watchdog(5, out).write(10L, buffer(bytes(10))));
        assertEquals("timeout", e.getMessage());
    }

    @Test
    public void watchdogPassesLargeWriteWhole() {
        SlowStream out = new SlowStream();
        byte[] data = bytes(100000);
        Buffer buffer = buffer(data);
        watchdog(10000, out).write(100000L, buffer);
        assertArrayEquals(data, out.written.toByteArray());
        assertEquals(0L, buffer.size);
    }

    @Test
    public void watchdogTurnsOnlyLateIoFailuresIntoTimeouts() {
        SlowStream out = new SlowStream();
        // With no delay, the failure comes well inside the 10 s deadline, so the stream's own
        // exception object must come out unwrapped.
        out.failure = new IOException("broken pipe");
        IOException e = assertThrows(IOException.class,
                () -> watchdog(10000, out).write(10L, buffer(bytes(10))));
        assertSame(out.failure, e);
        // The same failure after 30 ms, against a 5 ms deadline, must instead surface as a timeout
        // that keeps it as the cause.
        out.delayMs = 30;
        e = assertThrows(InterruptedIOException.class,
                () -> watchdog(5, out).write(10L, buffer(bytes(10))));
        assertSame(out.failure, e.getCause());
    }
}
