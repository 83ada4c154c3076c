package unnamed;

// The player's container extractors with the subtitle engine beside them: ASS tracks go through its
// parser factory to the engine and the ink view (reached through inkView once it exists).
public final class SubtitleExtractorsFactory implements VideoExtractorsFactory {
    public final BootExtractorsFactory extractors;
    public final AssParserFactory parserFactory;
    public final SubtitleEngine engine;
    public final SubtitleState state;
    public final ReferenceCallback inkView;

    public SubtitleExtractorsFactory(BootExtractorsFactory extractors, AssParserFactory parserFactory, SubtitleEngine engine,
            SubtitleState state, ReferenceCallback inkView) {
        this.extractors = extractors;
        this.parserFactory = parserFactory;
        this.engine = engine;
        this.state = state;
        this.inkView = inkView;
    }
}
