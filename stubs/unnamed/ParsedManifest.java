// Stands in for media3's SsManifest: a SmoothStreaming manifest's timing and stream elements.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParsedManifest {
    public final String uri;
    /**
     * SsManifest itself stores no timescale; media3 keeps one per stream element.
     */
    public long timeScale = 10_000_000L;
    public long durationUs;
    public boolean isLive;
    public final List<Stream> streams = new ArrayList<>();

    public ParsedManifest(String uri) {
        this.uri = uri;
    }

    public static final class Stream {
        public final String type;
        public final String name;
        public final String language;
        public int qualityLevels;

        public Stream(String type, String name, String language) {
            this.type = type;
            this.name = name;
            this.language = language;
        }
    }
}
