// Stands in for the media engine's SubRip (SRT) parser: one cue a numbered block, text as written.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubripParser implements SubtitleParser {
    // Each new cue replaces the ones shown before it.
    public static final int CUE_REPLACEMENT_BEHAVIOR_REPLACE = 2;
    /**
     * Hours and milliseconds are required here, while Media3's pattern makes both optional.
     */
    private static final Pattern TIMING = Pattern.compile(
            "\\s*(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d\\d):(\\d\\d)[,.](\\d{1,3}).*");

    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        String[] lines = new String(data, offset, length, StandardCharsets.UTF_8).split("\r?\n");
        List<CuesWithTiming> earlier = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            Matcher timing = TIMING.matcher(lines[i]);
            if (!timing.matches()) {
                continue;
            }
            long startUs = timeUs(timing, 1);
            long endUs = timeUs(timing, 5);
            StringBuilder text = new StringBuilder();
            // Tags stay in the text here, while Media3 strips them into styling.
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(lines[++i]);
            }
            CuesWithTiming cues = new CuesWithTiming(startUs, endUs - startUs, Collections.singletonList(new Cue(text.toString())));
            if (options.startTimeUs != -9223372036854775807L && endUs <= options.startTimeUs) {
                if (options.outputAllCues) {
                    earlier.add(cues);
                }
            } else {
                output.accept(cues);
            }
        }
        earlier.forEach(output);
    }

    private static long timeUs(Matcher timing, int group) {
        String millis = (timing.group(group + 3) + "00").substring(0, 3);
        long ms = ((Long.parseLong(timing.group(group)) * 60 + Long.parseLong(timing.group(group + 1))) * 60
                + Long.parseLong(timing.group(group + 2))) * 1000 + Long.parseLong(millis);
        return ms * 1000;
    }

    @Override
    public int getCueReplacementBehavior() {
        // Media3's SubRip parser merges overlapping cues instead of replacing them.
        return CUE_REPLACEMENT_BEHAVIOR_REPLACE;
    }

    @Override
    public void reset() {
    }
}
