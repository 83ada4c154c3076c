/*
 * Checks the audio and media parsing utilities with hand-built inputs. AC-3 and E-AC-3 sync frames
 * written bit by bit are parsed into MIME type, channel count, sample rate, frame size and
 * bitrate. A Content-Type string is split into lower-cased type, subtype and unquoted parameters.
 * Lists of frame intervals in microseconds are classified as uniform, 2:3 pulldown or irregular,
 * each with a matching frame rate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class AudioMediaUtilsTest {
    /**
     * Packs a string of 0s and 1s into bytes with the first bit most significant, skipping spaces;
     * bit 9, for example, sets mask 0x40 in data[1], and two extra zero bytes let a reader look a
     * little past the last written bit.
     */
    private static BitReader bits(String pattern) {
        String b = pattern.replace(" ", "");
        byte[] data = new byte[b.length() / 8 + 2];
        for (int i = 0; i < b.length(); i++) {
            if (b.charAt(i) == '1') {
                data[i >> 3] |= (byte) (0x80 >> (i & 7));
            }
        }
        return new BitReader(data);
    }

    @Test
    public void ac3AndEac3HeadersGiveChannelsRateAndFrameSize() {
        // sync, CRC, fscod 0 (48 kHz), frmsizecod 28 (384 kbit/s), bsid 8, bsmod 0, acmod 7, mix levels, LFE
        Ac3FrameInfo ac3 = AudioMediaUtils.parseAc3Format(bits("0000101101110111 0000000000000000 00 011100 01000 000 111 00 00 1"));
        assertEquals("audio/ac3", ac3.mimeType);
        // acmod 7 gives five main channels and the LFE bit adds a sixth.
        assertEquals(6, ac3.channelCount);
        assertEquals(48000, ac3.sampleRate);
        // A 1536-sample frame at 48 kHz lasts 32 ms, and 384000 bit/s times 0.032 s is 12288 bits,
        // or 1536 bytes.
        assertEquals(1536, ac3.frameSize);
        assertEquals(384000, ac3.bitrate);
        assertEquals("ac3", AudioMediaUtils.mimeTypeToCodecName(ac3.mimeType));

        // sync, strmtyp 0, substreamid, frmsiz 767, fscod 0, numblkscod 3, acmod 7, LFE, bsid 16, dialnorm,
        // compre, mixmdate, infomdate, addbsie with one byte of value 1 (JOC)
        Ac3FrameInfo eac3 = AudioMediaUtils.parseAc3Format(bits("0000101101110111 00 000 01011111111 00 11 111 1 10000 00000 0 0 0 1 000001 00000001"));
        assertEquals("audio/eac3-joc", eac3.mimeType);
        assertEquals(6, eac3.channelCount);
        assertEquals(48000, eac3.sampleRate);
        // frmsiz counts 16-bit words minus one, so (767 + 1) * 2 = 1536 bytes, and numblkscod 3
        // means six 256-sample blocks, 1536 samples; over 32 ms that again gives 384000 bit/s.
        assertEquals(1536, eac3.frameSize);
        assertEquals(1536, eac3.sampleCount);
        assertEquals(384000, eac3.bitrate);
        assertEquals("eac3", AudioMediaUtils.mimeTypeToCodecName(eac3.mimeType));
        // Rate code 3 is reserved, so the size is -1; at 44.1 kHz, code 29 gives 836 words, which
        // is 1672 bytes.
        assertEquals(-1, AudioMediaUtils.getAc3FrameSize(3, 28));
        assertEquals(1672, AudioMediaUtils.getAc3FrameSize(1, 29));
    }

    @Test
    public void contentTypeKeepsItsTypeSubtypeAndParameters() {
        // Type and subtype come back lower-cased, the quotes around the parameter value are
        // dropped, and names and values alternate in one array.
        MediaType type = AudioMediaUtils.parseContentType("Text/VTT; charset=\"utf-8\"");
        assertEquals("text", type.type);
        assertEquals("vtt", type.subtype);
        assertEquals(Arrays.asList("charset", "utf-8"), Arrays.asList(type.parameterNamesAndValues));
    }

    @Test
    public void cadenceIsClassifiedAndMatchedToAFrameRate() {
        long[] film = new long[24];
        // 41708 µs per frame is 1e6 / 41708 ≈ 23.976 frames per second.
        Arrays.fill(film, 41708L);
        IntervalClassification uniform = AudioMediaUtils.classifyIntervals(film);
        assertEquals(IntervalPattern.UNIFORM, uniform.pattern);
        assertEquals(23.976, uniform.frameRate, 0.001);
        assertEquals(23.976, uniform.averageFrameRate, 0.001);
        assertEquals(24.0, AudioMediaUtils.getMatchingFrameRate(0), 0.0);
        assertNull(AudioMediaUtils.getMatchingFrameRate(1));
        // 23.976 and 24000/1001 differ by only a tiny relative amount, so they compare as equal.
        assertTrue(AudioMediaUtils.almostEqualRelative(23.976, 23.976023976023978));

        long[] pulldown = new long[24];
        for (int i = 0; i < pulldown.length; i++) {
            // 50000 and 33333 µs are 3 and 2 fields of about 16667 µs at 60 Hz; alternating them
            // is the 2:3 pulldown cadence, reported at 60 fps.
            pulldown[i] = i % 2 == 0 ? 50000L : 33333L;
        }
        IntervalClassification telecine = AudioMediaUtils.classifyIntervals(pulldown);
        assertEquals(IntervalPattern.PULLDOWN_23, telecine.pattern);
        assertEquals(60.0, telecine.frameRate, 0.0);

        IntervalClassification irregular = AudioMediaUtils.classifyIntervals(new long[]{41708L, 10000L, 77777L});
        assertEquals(IntervalPattern.IRREGULAR, irregular.pattern);
        assertNull(irregular.frameRate);
        assertThrows(IllegalArgumentException.class, () -> AudioMediaUtils.classifyIntervals(new long[0]));
    }
}
