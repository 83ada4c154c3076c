/*
 * Tests an HTTP/1.1 chunked body reader over an in-memory stream. Reading until -1 yields the
 * joined chunk data, applies the trailer headers, stores their cookies for the URL and marks the
 * body complete. Malformed size lines and a stream ending inside a chunk throw ProtocolException.
 * Closing early discards the unread chunks while the connection stays open to new exchanges.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;

public class ChunkedSourceTest {
    private final HttpUrl url = new HttpUrl("http://localhost/video");
    private Http1ExchangeCodec exchange;

    /**
     * Each call builds a fresh exchange and keeps it in the field so tests can later inspect its
     * trailers, cookies and connection flags.
     */
    private ChunkedSource source(String body) {
        RealBufferedSource in = new RealBufferedSource(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        exchange = new Http1ExchangeCodec(new OkHttpClient(), new RealConnection(), in);
        return new ChunkedSource(exchange, url);
    }

    /**
     * Joins each segment's readable bytes, from pos up to limit, along the linked segment chain.
     */
    private static String text(Buffer buffer) {
        StringBuilder text = new StringBuilder();
        for (BufferSegment s = buffer.head; s != null; s = s.next) {
            text.append(new String(s.data, s.pos, s.limit - s.pos, StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    @Test
    public void severalChunksReadBackWholeThenEnd() {
        ChunkedSource source = source(
                "5;name=value\r\nhello\r\n7\r\n, world\r\n1\r\n!\r\n0\r\nSet-Cookie: id=1\r\n\r\n");
        Buffer sink = new Buffer();
        // Reads up to 100 bytes per call until the source returns -1 at the end of the body.
        while (source.read(100L, sink) != -1L) {
        }
        assertEquals("hello, world!", text(sink));
        assertEquals(13L, sink.size);
        assertEquals(List.of("id=1"), exchange.trailers.values("Set-Cookie"));
        assertEquals(List.of("id=1"), exchange.client.cookieJar.cookies.get(url.toString()));
        assertTrue(exchange.bodyComplete);
        // Once the body is finished, further reads keep returning -1.
        assertEquals(-1L, source.read(100L, sink));
    }

    @Test
    public void malformedChunkSizeFails() {
        ProtocolException e = assertThrows(ProtocolException.class,
                () -> source("5 x\r\nhello\r\n0\r\n\r\n").read(10L, new Buffer()));
        // The size line "5 x" is reported as "5x", and a line starting with a non-hex character is
        // reported by its code, 0x7a for 'z'.
        assertEquals("expected chunk size and optional extensions but was \"5x\"", e.getMessage());
        e = assertThrows(ProtocolException.class,
                () -> source("zz\r\n").read(10L, new Buffer()));
        assertEquals("Expected leading [0-9a-fA-F] character but was 0x7a", e.getMessage());
    }

    @Test
    public void bodyEndingInsideChunkFails() {
        ChunkedSource source = source("a\r\nhello");
        Buffer sink = new Buffer();
        // Chunk size a is 10 but only 5 bytes follow: the first read returns those 5, and the next
        // one hits the end of the stream.
        assertEquals(5L, source.read(100L, sink));
        ProtocolException e = assertThrows(ProtocolException.class, () -> source.read(100L, sink));
        assertEquals("unexpected end of stream", e.getMessage());
        // A truncated body marks the connection so that no new exchanges use it.
        assertTrue(exchange.connection.noNewExchanges);
    }

    @Test
    public void closeDiscardsUnreadChunksAndKeepsConnection() {
        ChunkedSource source = source("3\r\nabc\r\n3\r\ndef\r\n0\r\n\r\n");
        // Only 2 bytes of the first 3-byte chunk are read before closing.
        source.read(2L, new Buffer());
        source.close();
        assertTrue(exchange.bodyComplete);
        // Unlike a truncated body, closing with the remaining chunks still available keeps the
        // connection usable.
        assertFalse(exchange.connection.noNewExchanges);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> source.read(1L, new Buffer()));
        assertEquals("closed", e.getMessage());
    }
}
