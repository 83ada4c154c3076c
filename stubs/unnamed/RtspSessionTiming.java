// Stands in for Media3's RtspSessionTiming: the SDP "range" attribute as start and stop times in ms.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspSessionTiming {
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0, -9223372036854775807L);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long a;
    public final long b;

    public RtspSessionTiming(long startMs, long stopMs) {
        this.a = startMs;
        this.b = stopMs;
    }

    public static RtspSessionTiming parseTiming(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw new ParserException(range, null);
        }
        try {
            long start = matcher.group(1).equals("now") ? 0 : (long) (Double.parseDouble(matcher.group(1)) * 1000);
            // A stop earlier than the start is kept here, unlike media3, which rejects it with an
            // IllegalArgumentException.
            long stop = matcher.group(2) == null ? -9223372036854775807L : (long) (Double.parseDouble(matcher.group(2)) * 1000);
            return new RtspSessionTiming(start, stop);
        } catch (NumberFormatException e) {
            throw new ParserException(range, e);
        }
    }
}
