// Stand-in for Compose's clickable element.
package unnamed;

/**
 * Drops the label and role Compose's clickable takes.
 */
public final class ClickableModifier extends UiModifier {
    public final InteractionState interactionState;
    public final IndicationSpec indication;
    public final boolean enabled;
    public final Action onClick;

    public ClickableModifier(InteractionState interactionState, IndicationSpec indication, boolean enabled, Action onClick) {
        this.interactionState = interactionState;
        this.indication = indication;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
