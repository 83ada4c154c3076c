// Stands in for a renamed library subtitle parser factory that hands on to another one (inner).
package unnamed;

public class DelegatingParserFactory {
    public final SubtitleParserFactory inner;

    public DelegatingParserFactory(SubtitleParserFactory inner) {
        this.inner = inner;
    }

    public SubtitleParser create(Format format) {
        return inner.create(format);
    }
}
