/*
 * Checks a processor that shifts 16-bit PCM audio by a millisecond offset. A positive offset puts
 * zero bytes ahead of the input, a negative one drops leading bytes even across several queued
 * buffers, and a compressed format makes configure return NOT_SET.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimmerTest {
    // 48 kHz stereo 16-bit: 20 ms is 960 frames of 4 bytes.
    private static final AudioProcessorFormat PCM = new AudioProcessorFormat(48000, 2, 2);

    /**
     * Configures with the PCM format, which must be accepted as is, then flushes, the sequence
     * each test goes through before queueing input.
     */
    private static AudioTrimmer start(int offsetMs) {
        AudioTrimmer trimmer = new AudioTrimmer();
        trimmer.offsetMs = offsetMs;
        assertSame(PCM, trimmer.configure(PCM));
        trimmer.flush(PCM, new AudioStreamInfo());
        return trimmer;
    }

    private static byte[] queue(AudioTrimmer trimmer, int from, int length) {
        ByteBuffer input = ByteBuffer.allocate(length);
        for (int i = 0; i < length; i++) {
            // Byte i holds (from + i + 1) cast to a byte, so the first byte for from 0 is 1 and
            // cannot be mistaken for the zero silence.
            input.put((byte) (from + i + 1));
        }
        input.flip();
        trimmer.queueInput(input);
        ByteBuffer output = trimmer.getOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        return bytes;
    }

    @Test
    public void positiveOffsetInsertsSilenceAhead() {
        byte[] output = queue(start(20), 0, 1000);

        assertEquals(3840 + 1000, output.length);
        // 20 ms comes to 3840 silent bytes, so the last zero is at index 3839 and the first input
        // byte, 1, is at 3840.
        assertEquals(0, output[3839]);
        assertEquals(1, output[3840]);
    }

    @Test
    public void negativeOffsetDropsAudioAcrossBuffers() {
        AudioTrimmer trimmer = start(-20);

        // All 3000 bytes fall inside the 3840 to drop, so nothing comes out; the next 1000 lose
        // the remaining 840 and leave 160, starting with input value 3841 cast to a byte.
        assertEquals(0, queue(trimmer, 0, 3000).length);
        byte[] output = queue(trimmer, 3000, 1000);
        assertEquals(160, output.length);
        assertEquals((byte) 3841, output[0]);
    }

    @Test
    public void compressedAudioLeavesItInactive() {
        assertSame(AudioProcessorFormat.NOT_SET, new AudioTrimmer().configure(new AudioProcessorFormat(48000, 2, 5)));
    }
}
