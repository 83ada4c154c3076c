// Stand-in for Compose's composed modifier.
package unnamed;

public final class ComposedModifier extends UiModifier {
    public final ClickableNodeFactory factory;

    public ComposedModifier(ClickableNodeFactory factory) {
        this.factory = factory;
    }
}
