// Stands in for the media engine's subtitle parser output options: from which time cues are wanted,
// and whether the earlier ones follow them.
package unnamed;

public final class OutputOptions {
    public static final OutputOptions ALL_CUES = new OutputOptions(-9223372036854775807L, false);
    public final long startTimeUs;
    public final boolean outputAllCues;

    public OutputOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
