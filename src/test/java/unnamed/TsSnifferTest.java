/*
 * Builds a five-packet transport stream whose PMT carries a four-character format identifier. It
 * checks that TsSniffer accepts the stream and sets HdmvStreamFlag from that identifier. The flag
 * follows the latest sniff, so a stream tagged otherwise clears it again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class TsSnifferTest {
    // A PAT naming program 1 on PID 0x100, a PMT there with a registration descriptor, three null packets.
    private static byte[] stream(String formatIdentifier) {
        // Every byte starts as 0xFF; each 188-byte packet then gets its own 4-byte header, and the
        // tables go right after the headers of the first two packets.
        byte[] data = new byte[188 * 5];
        Arrays.fill(data, (byte) 0xFF);
        for (int packet = 0; packet < 5; packet++) {
            int start = packet * 188;
            data[start] = 0x47;
            data[start + 1] = (byte) (packet == 0 ? 0x40 : packet == 1 ? 0x41 : 0x1F);
            data[start + 2] = (byte) (packet == 0 ? 0x00 : packet == 1 ? 0x00 : 0xFF);
            data[start + 3] = 0x10;
        }
        byte[] pat = {0, 0, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xE1, 0, 0, 0, 0, 0};
        System.arraycopy(pat, 0, data, 4, pat.length);
        byte[] pmt = {0, 2, (byte) 0xB0, 23, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0, (byte) 0xF0, 6, 5, 4};
        System.arraycopy(pmt, 0, data, 188 + 4, pmt.length);
        // The identifier's first four ASCII bytes follow the PMT bytes directly; a string shorter
        // than four characters would make arraycopy throw.
        System.arraycopy(formatIdentifier.getBytes(StandardCharsets.US_ASCII), 0, data, 188 + 4 + pmt.length, 4);
        return data;
    }

    @Test
    public void flagsStreamsWhosePmtCarriesHdmvRegistration() throws Exception {
        HdmvStreamFlag flag = new HdmvStreamFlag();
        TsSniffer sniffer = new TsSniffer(new TsExtractor(), flag);

        assertTrue(sniffer.sniff(new DefaultExtractorInput(stream("HDMV"))));
        assertTrue(flag.hdmv);

        assertTrue(sniffer.sniff(new DefaultExtractorInput(stream("CUEI"))));
        assertFalse(flag.hdmv);
    }
}
