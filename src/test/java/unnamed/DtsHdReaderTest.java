/*
 * Feeds synthetic DTS frames to DtsHdReader at a chosen output rate and reads back the burst it
 * writes to BurstOutput as 16-bit little-endian words. The checks cover the burst header, the
 * period code, the payload length and the start of the copied frame. Further tests cover falling
 * back to the core alone when a frame does not fit, and rejecting bad input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class DtsHdReaderTest {
    // A 512-sample 48 kHz DTS core frame of 100 bytes followed by an HD extension substream.
    private static byte[] frame(int extensionSize) {
        byte[] frame = new byte[100 + extensionSize];
        byte[] header = {0x7F, (byte) 0xFE, (byte) 0x80, 0x01, (byte) 0xFC, 0x3C, 0x06, 0x32, 0x74};
        System.arraycopy(header, 0, frame, 0, header.length);
        byte[] extension = {0x64, 0x58, 0x20, 0x25};
        // The extension header starts at offset 100, right where the 100-byte core ends.
        System.arraycopy(extension, 0, frame, 100, extension.length);
        return frame;
    }

    /**
     * Joins every burst written into one little-endian buffer, so getShort reads each 16-bit word
     * as it was packed.
     */
    private static ByteBuffer pack(int rate, byte[] frame, int length) throws PackingException {
        BurstOutput output = new BurstOutput();
        new DtsHdReader(output, new OutputConfig(rate)).consumeData(length, frame);
        return ByteBuffer.wrap(output.bursts.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    public void packsFrameIntoBurstWithStartCodeAndPeriodCode() throws Exception {
        ByteBuffer burst = pack(192000, frame(50), 150);

        // 192 kHz * 4 * 512 / 48 kHz = 8192 samples: period code 4, 32768 bytes a burst.
        assertEquals(32768, burst.limit());
        assertEquals((short) 0xF872, burst.getShort(0));
        assertEquals(0x4E1F, burst.getShort(2));
        assertEquals(4 << 8 | 17, burst.getShort(4));
        assertEquals(168, burst.getShort(6));
        assertEquals(0x0100, burst.getShort(8));
        assertEquals((short) 0xFEFE, burst.getShort(16));
        assertEquals(150, burst.getShort(18));
        // Reading 0x7FFE little-endian means the frame's first bytes 0x7F, 0xFE were stored
        // swapped, so the payload is written as byte-swapped 16-bit words.
        assertEquals(0x7FFE, burst.getShort(20));
    }

    @Test
    public void frameTooLargeForBurstSendsCoreOnly() throws Exception {
        // At 48 kHz the period is 48 kHz * 4 * 512 / 48 kHz = 2048 samples, or 8192 bytes. The
        // 8200-byte frame cannot fit, so only the 100-byte core is sent, with period code 2.
        ByteBuffer burst = pack(48000, frame(8100), 8200);

        assertEquals(2 << 8 | 17, burst.getShort(4));
        assertEquals(100, burst.getShort(18));
    }

    @Test
    public void rejectsTruncatedFramesAndUnknownPeriods() {
        // A length of 80 cuts into the 100-byte core. At 44.1 kHz the period would be 44100 * 4 *
        // 512 / 48000 = 1881.6 samples, which is not a whole period.
        assertThrows(PackingException.class, () -> pack(192000, frame(50), 80));
        assertThrows(PackingException.class, () -> pack(44100, frame(50), 150));
    }
}
