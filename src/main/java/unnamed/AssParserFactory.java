/*
 * Handles three subtitle MIME types. supportsFormat accepts text/x-ssa, text/vtt and
 * application/x-subrip. create supplies a fresh ASS parser from the supplier for SSA and builds a
 * new built-in parser otherwise.
 */
package unnamed;

import java.util.function.Supplier;

// The player's subtitle parser factory (kind 2): ASS/SSA goes to the subtitle engine's parser, WebVTT
// and SubRip to the media engine's own parsers.
public final class AssParserFactory implements SubtitleParserFactory {
    public final int kind;
    public final Supplier<SubtitleParser> assParsers;
    public final SubtitleEngine engine;

    public AssParserFactory(int kind, Supplier<SubtitleParser> assParsers, SubtitleEngine engine) {
        this.kind = kind;
        this.assParsers = assParsers;
        this.engine = engine;
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.sampleMimeType;
        return "text/x-ssa".equals(mimeType) || "text/vtt".equals(mimeType) || "application/x-subrip".equals(mimeType);
    }

    @Override
    public int getCount(Format format) {
        // A new parser is built just to answer this question, and its cue replacement behaviour is
        // returned.
        return create(format).getCueReplacementBehavior();
    }

    @Override
    public SubtitleParser create(Format format) {
        String mimeType = format.sampleMimeType;
        if ("text/x-ssa".equals(mimeType)) {
            return assParsers.get();
        }
        // Any type that is neither SSA nor VTT falls through to SubripParser, unsupported ones
        // included.
        return "text/vtt".equals(mimeType) ? new WebvttParser() : new SubripParser();
    }
}
