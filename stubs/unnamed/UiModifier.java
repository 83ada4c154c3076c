// Stand-in for Compose's Modifier: a chain of modifier elements, outer first.
package unnamed;

public class UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public UiModifier() {
        this(null, null);
    }

    private UiModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    public UiModifier then(UiModifier other) {
        return other == EmptyModifier.INSTANCE ? this : new UiModifier(this, other);
    }
}
