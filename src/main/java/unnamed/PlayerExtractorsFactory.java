package unnamed;

// The view's extractors: the subtitle-aware ones, with the parser factory for text tracks.
public final class PlayerExtractorsFactory implements VideoExtractorsFactory {
    public final VideoPlayerView view;
    public final SubtitleExtractorsFactory extractors;
    public final AssParserFactory parserFactory;

    public PlayerExtractorsFactory(VideoPlayerView view, SubtitleExtractorsFactory extractors, AssParserFactory parserFactory) {
        this.view = view;
        this.extractors = extractors;
        this.parserFactory = parserFactory;
    }
}
