// Stand-in for Compose's indication element.
package unnamed;

public final class IndicationModifier extends UiModifier {
    public final InteractionState interactionState;
    public final IndicationSpec indication;

    public IndicationModifier(InteractionState interactionState, IndicationSpec indication) {
        this.interactionState = interactionState;
        this.indication = indication;
    }
}
