// Stand-in for Compose's composed clickable factory.
package unnamed;

/**
 * Holds arguments only; builds no modifier.
 */
public final class ClickableNodeFactory {
    public final IndicationSpec indication;
    public final boolean enabled;
    public final Action onClick;

    public ClickableNodeFactory(IndicationSpec indication, boolean enabled, Action onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
