// Stands in for media3's SubtitleParser.Factory: which formats it parses, and a parser for one.
package unnamed;

public interface SubtitleParserFactory {
    boolean supportsFormat(Format format);

    int getCount(Format format);

    SubtitleParser create(Format format);
}
