// Stands in for media3's HlsMediaPlaylist: the playlist's text, its segments (#EXTINF),
// their total duration, the media sequence and whether it ends (#EXT-X-ENDLIST) or is live.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HlsMediaPlaylist {
    public final String text;
    public final ArrayList<HlsSegment> segments = new ArrayList<>();
    public final ArrayList<String> segmentUrls = new ArrayList<>();
    public final List<HlsPart> trailingParts = new ArrayList<>();
    public final int mediaSequence;
    public final long targetDurationUs;
    public final long durationUs;
    public final boolean hasEndTag;

    public HlsMediaPlaylist(String text) {
        this.text = text;
        int sequence = 0;
        long targetUs = 0;
        long timeUs = 0;
        long segmentUs = -1;
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sequence = Integer.parseInt(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetUs = Long.parseLong(line.substring(22).trim()) * 1000000L;
            } else if (line.startsWith("#EXTINF:")) {
                String seconds = line.substring(8).split(",")[0].trim();
                segmentUs = (long) (Double.parseDouble(seconds) * 1000000.0);
            } else if (!line.isEmpty() && !line.startsWith("#") && segmentUs >= 0) {
                // Every segment gets an empty part list and trailingParts stays empty, so
                // #EXT-X-PART lines are dropped, whereas media3's parser fills them.
                segments.add(new HlsSegment(timeUs, segments.size(), new ArrayList<>()));
                segmentUrls.add(line);
                timeUs += segmentUs;
                segmentUs = -1;
            }
        }
        this.mediaSequence = sequence;
        this.targetDurationUs = targetUs;
        this.durationUs = timeUs;
        this.hasEndTag = text.contains("#EXT-X-ENDLIST");
    }
}
