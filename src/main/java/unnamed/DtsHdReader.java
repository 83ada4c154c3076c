/*
 * Packs DTS frames into DTS-HD bursts for an output sink. `consumeData` walks the input frame by
 * frame and parses each header with DtsUtil. From the output rate and the frame's sample count and
 * rate it derives a repetition period, and it hands one header-prefixed packet per frame to the
 * BurstOutput. The packet buffer and `repeatCount` live in fields and persist across calls, so
 * successive calls share them.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DtsHdReader extends BurstPacker {
    // The DTS-HD burst payload starts with this code, then the frame size.
    public static final byte[] START_CODE = {1, 0, 0, 0, 0, 0, 0, 0, -2, -2};
    /**
     * Reused packet buffer. It starts empty, so the first frame allocates; it grows but never
     * shrinks.
     */
    public byte[] buffer = new byte[0];
    /**
     * Number of upcoming frames to send cut to the header's frame size. It is set when a full
     * frame would not fit a burst and counts down across calls.
     */
    public int repeatCount;
    // Maps a repetition period in samples to the code written into the burst header.
    public static final Map REPETITION_PERIODS = MapsKt.mapOf(new Pair[]{new Pair(512, 0), new Pair(1024, 1), new Pair(2048, 2), new Pair(4096, 3), new Pair(8192, 4), new Pair(16384, 5)});

    public DtsHdReader(OutputSink sink, OutputConfig config) {
        super(sink, config);
    }

    @Override
    public final void consumeData(int length, byte[] data) throws PackingException {
        int payloadSize;
        // Throws NullPointerException on null data.
        data.getClass();
        int offset = 0;
        while (offset < length) {
            // Parses the header at offset, given only the bytes left in this call.
            DtsFrameHeader header = DtsUtil.parseHeader(offset, length - offset, data);
            int sampleCount = header.sampleCount;
            int sampleRate = header.sampleRate;
            int frameSize = header.frameSize;
            int frameLength = DtsUtil.frameLength(offset, length, frameSize, data);
            // The header's frame size must not exceed the measured frame length; otherwise the
            // whole call fails.
            if (frameSize > frameLength) {
                throw new PackingException("truncated DTS frame");
            }
            if (sampleRate == 0) {
                throw new PackingException("unknown DTS sample rate for HD");
            }
            // With output rate 192000, 512 samples and 48000 Hz: 192000*4*512/48000 = 8192. The 4L
            // keeps the product in long arithmetic so it cannot overflow int.
            int period = (int) (((OutputConfig) this.config).rate * 4L * sampleCount / sampleRate);
            Map map = REPETITION_PERIODS;
            Integer num = (Integer) map.get(period);
            // A period not in the table, such as 3000, is rejected rather than rounded.
            if (num == null) {
                throw new PackingException(Texts.concat(period, "impossible DTS-HD repetition period "));
            }
            int periodCode = num.intValue();
            // Period 8192 gives a 32768-byte burst.
            int burstSize = period * 4;
            // Checks whether the full frame plus its 12-byte prefix fits the burst less 8 bytes.
            // If it does not, a countdown starts.
            if (frameLength + 12 > burstSize - 8) {
                // For 48000 Hz and 512 samples this is 48000*60/512 = 5625 frames.
                this.repeatCount = (sampleRate * 60) / sampleCount;
            }
            int remaining = this.repeatCount;
            // The check above already guarantees frameSize <= frameLength, so this branch turns on
            // `repeatCount` alone.
            if (remaining > 0 && frameSize <= frameLength) {
                this.repeatCount = remaining - 1;
                payloadSize = frameSize;
            } else {
                payloadSize = frameLength;
            }
            int packetSize = payloadSize + 12;
            // Rounds payload+20 up to a multiple of 16, then subtracts 8: payload 1000 gives (1035
            // & -16) - 8 = 1016.
            int paddedSize = ((payloadSize + 35) & (-16)) - 8;
            byte[] current = this.buffer;
            // Growth at least doubles. A 1000-byte buffer needing 1012 becomes 2000 bytes; old
            // contents need not be kept, since they are overwritten.
            if (current.length < packetSize) {
                this.buffer = new byte[Math.max(packetSize, current.length * 2)];
            }
            // Header prefix, then the payload size as a big-endian 16-bit value, then the payload.
            System.arraycopy(START_CODE, 0, this.buffer, 0, 10);
            byte[] out = this.buffer;
            out[10] = (byte) ((payloadSize >> 8) & 255);
            out[11] = (byte) (payloadSize & 255);
            System.arraycopy(data, offset, out, 12, payloadSize);
            ((BurstOutput) this.output).write((periodCode << 8) | 17, paddedSize, this.buffer, 0, packetSize, burstSize, true);
            // Advances by the full frame length even when only frameSize bytes were sent, so the
            // rest of that frame is skipped.
            offset += frameLength;
        }
    }
}
