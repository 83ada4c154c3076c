// Stands in for the media engine's WebVTT parser: one cue a timed block, tags dropped from its text.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Needs no WEBVTT header, ignores cue settings and strips tags, while the media engine's parser
 * rejects a missing header, applies settings and styles tags such as <b>.
 */
public final class WebvttParser implements SubtitleParser {
    private static final Pattern TIMING = Pattern.compile(
            "\\s*(?:(\\d+):)?(\\d\\d):(\\d\\d)\\.(\\d{3})\\s*-->\\s*(?:(\\d+):)?(\\d\\d):(\\d\\d)\\.(\\d{3}).*");

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        String[] lines = new String(data, offset, length, StandardCharsets.UTF_8).split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            Matcher timing = TIMING.matcher(lines[i]);
            if (!timing.matches()) {
                continue;
            }
            long startUs = timeUs(timing, 1);
            long endUs = timeUs(timing, 5);
            StringBuilder text = new StringBuilder();
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(lines[++i].replaceAll("<[^>]*>", ""));
            }
            if (options.startTimeUs == -9223372036854775807L || endUs > options.startTimeUs) {
                output.accept(new CuesWithTiming(startUs, endUs - startUs, Collections.singletonList(new Cue(text.toString()))));
            }
        }
    }

    private static long timeUs(Matcher timing, int group) {
        String hours = timing.group(group);
        long seconds = (hours == null ? 0 : Long.parseLong(hours)) * 3600 + Long.parseLong(timing.group(group + 1)) * 60
                + Long.parseLong(timing.group(group + 2));
        return (seconds * 1000 + Long.parseLong(timing.group(group + 3))) * 1000;
    }

    @Override
    public int getCueReplacementBehavior() {
        return 1;
    }

    @Override
    public void reset() {
    }
}
