package unnamed;

// The player's renderers: the audio sink the app configured, and the subtitle engine for the text output.
public final class SubtitleRenderersFactory {
    public final SubtitleEngine engine;
    public final AudioSinkFactory audioSinkFactory;

    public SubtitleRenderersFactory(SubtitleEngine engine, AudioSinkFactory audioSinkFactory) {
        this.engine = engine;
        this.audioSinkFactory = audioSinkFactory;
    }
}
