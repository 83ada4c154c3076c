// Stands in for the media engine's MPEG transport stream extractor. It recognises a stream by its
// sync bytes; demuxing is the engine's work and is not rebuilt, so reading ends at once.
package unnamed;

import java.io.IOException;

public class TsExtractor implements Extractor {
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        byte[] buffer = new byte[188 * 5];
        int length = 0;
        int read;
        while (length < buffer.length && (read = ((DefaultExtractorInput) input).peek(length, buffer.length - length, buffer)) > 0) {
            length += read;
        }
        for (int start = 0; start < 188; start++) {
            boolean synced = start + 188 * 4 < length;
            for (int packet = 0; synced && packet < 5; packet++) {
                synced = buffer[start + packet * 188] == 0x47;
            }
            if (synced) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder positionHolder) {
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
