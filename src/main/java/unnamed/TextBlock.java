/*
 * Holds a piece of text and writes it to the composer it is invoked with, returning null.
 */
package unnamed;

public final class TextBlock implements BinaryFunction {
    public final int kind;
    public final String text;

    public TextBlock(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        // The first argument must be a ComposerState, or the cast throws ClassCastException.
        ComposerState composer = (ComposerState) composerArg;
        composer.text(text);
        return null;
    }
}
