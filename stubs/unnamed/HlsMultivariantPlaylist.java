// Stands in for media3's HlsMultivariantPlaylist: the playlist's text, its variants
// (#EXT-X-STREAM-INF) and its audio, subtitle and closed-caption renditions (#EXT-X-MEDIA).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsMultivariantPlaylist {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    public final String text;
    public final ArrayList<Format> variants = new ArrayList<>();
    public final ArrayList<String> variantUrls = new ArrayList<>();
    public final ArrayList<Format> audios = new ArrayList<>();
    public final ArrayList<Format> subtitles = new ArrayList<>();
    public final ArrayList<String> subtitleUrls = new ArrayList<>();
    public final ArrayList<Format> closedCaptions = new ArrayList<>();

    /**
     * Variable references defined by #EXT-X-DEFINE are left as written here, whereas media3's
     * parser substitutes them.
     */
    public HlsMultivariantPlaylist(String text) {
        this.text = text;
        String[] lines = text.split("\r?\n");
        HashMap<String, String> audioCodecs = new HashMap<>();
        ArrayList<Map<String, String>> media = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-MEDIA:")) {
                media.add(attributes(line));
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> attributes = attributes(line);
                while (i + 1 < lines.length && (lines[i + 1].trim().isEmpty() || lines[i + 1].startsWith("#"))) {
                    i++;
                }
                if (i + 1 >= lines.length) {
                    break;
                }
                // The variant URI is kept as written, whereas media3 resolves it against the
                // playlist's base URI.
                variantUrls.add(lines[++i].trim());
                FormatBuilder builder = new FormatBuilder();
                builder.id = Integer.toString(variants.size());
                builder.bitrate = Integer.parseInt(attributes.getOrDefault("BANDWIDTH", "-1"));
                String resolution = attributes.get("RESOLUTION");
                if (resolution != null && resolution.indexOf('x') > 0) {
                    builder.width = Integer.parseInt(resolution.substring(0, resolution.indexOf('x')));
                    builder.height = Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1));
                }
                builder.frameRate = Float.parseFloat(attributes.getOrDefault("FRAME-RATE", "-1"));
                for (String codec : attributes.getOrDefault("CODECS", "").split(",")) {
                    String mime = mimeTypeOf(codec.trim());
                    if (mime != null && mime.startsWith("video/")) {
                        builder.codecs = codec.trim();
                        builder.sampleMimeType = mime;
                    } else if (mime != null && attributes.containsKey("AUDIO")) {
                        audioCodecs.putIfAbsent(attributes.get("AUDIO"), codec.trim());
                    }
                }
                variants.add(new Format(builder));
            }
        }
        for (Map<String, String> attributes : media) {
            FormatBuilder builder = new FormatBuilder();
            String group = attributes.getOrDefault("GROUP-ID", "");
            builder.id = group + ":" + attributes.getOrDefault("NAME", "");
            builder.label = attributes.get("NAME");
            builder.language = attributes.get("LANGUAGE");
            builder.selectionFlags = ("YES".equals(attributes.get("DEFAULT")) ? 1 : 0)
                    | ("YES".equals(attributes.get("FORCED")) ? 2 : 0) | ("YES".equals(attributes.get("AUTOSELECT")) ? 4 : 0);
            switch (attributes.getOrDefault("TYPE", "")) {
                case "AUDIO":
                    builder.codecs = audioCodecs.get(group);
                    builder.sampleMimeType = mimeTypeOf(builder.codecs);
                    String channels = attributes.get("CHANNELS");
                    if (channels != null) {
                        builder.channelCount = Integer.parseInt(channels.split("/")[0]);
                    }
                    audios.add(new Format(builder));
                    break;
                case "SUBTITLES":
                    builder.sampleMimeType = "text/vtt";
                    subtitles.add(new Format(builder));
                    subtitleUrls.add(attributes.get("URI"));
                    break;
                case "CLOSED-CAPTIONS":
                    String instreamId = attributes.getOrDefault("INSTREAM-ID", "CC1");
                    builder.sampleMimeType = instreamId.startsWith("CC") ? "application/cea-608" : "application/cea-708";
                    builder.accessibilityChannel = Integer.parseInt(instreamId.replaceAll("[^0-9]", ""));
                    closedCaptions.add(new Format(builder));
                    break;
                default:
                    break;
            }
        }
    }

    static Map<String, String> attributes(String line) {
        HashMap<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) {
            attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
        }
        return attributes;
    }

    static String mimeTypeOf(String codec) {
        if (codec == null) {
            return null;
        }
        // Only these prefixes are known, and every mp4a codec maps to AAC, whereas media3's
        // MimeTypes also reads the mp4a object type (mp4a.6B as MP3, for one) and knows more
        // codecs.
        String prefix = codec.toLowerCase(Locale.ROOT).split("\\.")[0];
        switch (prefix) {
            case "avc1": case "avc3": return "video/avc";
            case "hvc1": case "hev1": return "video/hevc";
            case "dvh1": case "dvhe": return "video/dolby-vision";
            case "av01": return "video/av01";
            case "vp09": return "video/x-vnd.on2.vp9";
            case "mp4a": return "audio/mp4a-latm";
            case "ac-3": return "audio/ac3";
            case "ec-3": return "audio/eac3";
            case "opus": return "audio/opus";
            default: return null;
        }
    }
}
