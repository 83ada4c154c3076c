// Stands in for Okio's BufferedSource over an InputStream: lines, hex numbers and bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.charset.StandardCharsets;

public final class RealBufferedSource implements BufferedSource {
    private final PushbackInputStream in;

    public RealBufferedSource(InputStream in) {
        this.in = new PushbackInputStream(in, 1);
    }

    @Override
    public void close() throws IOException {
        this.in.close();
    }

    // Reads a line ended by LF or CRLF, without its end; fails when the stream ends first.
    public String readUtf8LineStrict() {
        try {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b = in.read(); b != '\n'; b = in.read()) {
                if (b == -1) {
                    throw new EOFException("\\n not found: " + line.size() + " bytes read");
                }
                line.write(b);
            }
            String text = line.toString(StandardCharsets.UTF_8);
            return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    // Reads hex digits up to the first other byte, which stays unread.
    public long readHexadecimalUnsignedLong() {
        try {
            long value = 0;
            int digits = 0;
            int b;
            for (int digit; (digit = Character.digit(b = in.read(), 16)) != -1; digits++) {
                if ((value & 0xf000000000000000L) != 0) {
                    throw new NumberFormatException("Number too large");
                }
                value = value << 4 | digit;
            }
            if (b == -1 && digits == 0) {
                throw new EOFException();
            }
            if (b != -1) {
                in.unread(b);
            }
            if (digits == 0) {
                throw new NumberFormatException("Expected leading [0-9a-fA-F] character but was 0x"
                        + Integer.toHexString(b));
            }
            return value;
        } catch (IOException e) {
            throw Util.sneakyThrow(e);
        }
    }

    // Reads at most byteCount bytes into sink; -1 at the end of the stream.
    public long read(Buffer sink, long byteCount) throws IOException {
        byte[] bytes = new byte[(int) Math.min(byteCount, BufferSegment.SIZE)];
        int n = in.read(bytes, 0, bytes.length);
        if (n == -1) {
            return -1L;
        }
        sink.write(bytes, 0, n);
        return n;
    }
}
