package unnamed;

// A card's content: its label (the stand-in renderer draws no icons).
public final class CardContentBlock implements BinaryFunction {
    public final int kind;
    public final VectorIcon icon;
    public final String label;

    public CardContentBlock(int kind, VectorIcon icon, String label) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        ComposerState composer = (ComposerState) composerArg;
        composer.text(label);
        return null;
    }
}
