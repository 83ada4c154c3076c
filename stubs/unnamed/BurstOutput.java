// Stands in for the audio sink's IEC 61937 burst writer. Each burst is the preamble Pa Pb Pc Pd
// (two sync words, data type, length code), the payload, and zeros up to the burst size, as
// 16-bit words; here the bursts are kept in a byte stream for the passthrough track.
package unnamed;

import java.io.ByteArrayOutputStream;

public class BurstOutput implements OutputSink {
    public final ByteArrayOutputStream bursts = new ByteArrayOutputStream();

    public void write(int dataType, int lengthCode, byte[] data, int offset, int length, int burstSize, boolean littleEndian) {
        int[] preamble = {0xF872, 0x4E1F, dataType, lengthCode};
        int size = Math.max(burstSize, 8 + (length + 1 & ~1));
        byte[] burst = new byte[size];
        for (int i = 0; i < 4; i++) {
            burst[2 * i] = (byte) (preamble[i] >> 8);
            burst[2 * i + 1] = (byte) preamble[i];
        }
        System.arraycopy(data, offset, burst, 8, length);
        if (littleEndian) {
            for (int i = 0; i + 1 < size; i += 2) {
                byte high = burst[i];
                burst[i] = burst[i + 1];
                burst[i + 1] = high;
            }
        }
        bursts.write(burst, 0, size);
    }
}
