package unnamed;

// The boot extractors for one source, with the callback that reports under the source's track id.
public final class ExtractorAdapter implements VideoExtractorsFactory {
    public final VideoExtractorsFactory extractors;
    public final ActionTask callback;

    public ExtractorAdapter(VideoExtractorsFactory extractors, ActionTask callback) {
        this.extractors = extractors;
        this.callback = callback;
    }
}
