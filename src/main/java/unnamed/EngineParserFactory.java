/*
 * Each parse decodes the bytes as UTF-8 and looks up a track cached under the text's length and
 * hash. Only on a miss is the text parsed and the track cached, and either way the engine receives
 * it. Parsing walks the lines, keeps whether it is inside the [Events] section, lets a Format line
 * set the field order, and adds each complete Dialogue line as an event with start and duration in
 * milliseconds.
 */
package unnamed;

import io.github.peerless2012.ass.AssTrack;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

// Parsers that read an ASS/SSA file's Dialogue events into a libass track and give it to the subtitle
// engine; they output no cues, since the ink view draws the track.
public final class EngineParserFactory {
    public final SubtitleEngine engine;

    public EngineParserFactory(SubtitleEngine engine) {
        this.engine = engine;
    }

    public SubtitleParser create() {
        return new SubtitleParser() {
            @Override
            public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
                String text = new String(data, offset, length, StandardCharsets.UTF_8);
                // A reload parses the same file again; its track is taken from the engine's cache.
                String key = text.length() + ":" + text.hashCode();
                AssTrack track = (AssTrack) engine.cache.get(key);
                if (track == null) {
                    track = parseTrack(text);
                    engine.cache.put(key, track);
                }
                engine.setTrack(track);
            }

            @Override
            public int getCueReplacementBehavior() {
                return 1;
            }

            @Override
            public void reset() {
            }
        };
    }

    static AssTrack parseTrack(String text) {
        AssTrack track = new AssTrack();
        // The field order used when the Events section has no Format line, or before one appears.
        List<String> format = Arrays.asList("Layer", "Start", "End", "Style", "Name", "MarginL", "MarginR", "MarginV", "Effect", "Text");
        boolean events = false;
        // The byte order mark is dropped first, so the first header still starts with a bracket;
        // lines split on LF or CRLF.
        for (String line : text.replace("\uFEFF", "").split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("[")) {
                // Any section header resets the state; only [Events], in any case, turns Format
                // and Dialogue reading on.
                events = trimmed.equalsIgnoreCase("[Events]");
            } else if (events && trimmed.startsWith("Format:")) {
                // Spaces are removed so names match exactly; "Layer, Start, Text" becomes Layer,
                // Start and Text.
                format = Arrays.asList(trimmed.substring(7).replace(" ", "").split(","));
            } else if (events && trimmed.startsWith("Dialogue:")) {
                // The limit equals the field count, so the last field keeps any further commas,
                // which keeps the text whole when Text is last, as in the default order.
                String[] fields = trimmed.substring(9).trim().split(",", format.size());
                int start = format.indexOf("Start");
                int end = format.indexOf("End");
                int body = format.indexOf("Text");
                // Lines with fewer fields, or a format lacking Start, End or Text, are skipped.
                if (fields.length == format.size() && start >= 0 && end >= 0 && body >= 0) {
                    long startMs = timeMs(fields[start]);
                    track.addEvent(startMs, timeMs(fields[end]) - startMs, fields[body]);
                }
            }
        }
        return track;
    }

    // H:MM:SS.cc
    private static long timeMs(String time) {
        // Example: "0:01:02.50" splits into 0, 01, 02 and 50, giving (0*60+1)*60+2 = 62 s, 62000
        // ms, plus "5000" cut to "500", so 62500 ms.
        String[] parts = time.trim().split("[:.]");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000
                + Long.parseLong((parts[3] + "00").substring(0, 3));
    }
}
