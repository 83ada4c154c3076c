package unnamed;

import java.util.function.Supplier;

// Gives a fresh ASS parser from its factory each time one is asked for (kind 11).
public final class ParserProvider implements Supplier<SubtitleParser> {
    public final int kind;
    public final EngineParserFactory factory;

    public ParserProvider(int kind, EngineParserFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public SubtitleParser get() {
        return factory.create();
    }
}
