// Stand-in for Compose's FocusTargetNode: its state changes only through onStateChanged.
package unnamed;

public class FocusNode extends UiNode {
    public final UiNode selfNode = this;
    public final FocusProperties properties = new FocusProperties();
    public FocusState focusState = FocusState.Inactive;
    public boolean committed;
    public boolean isProcessingEnter;
    public boolean isProcessingExit;

    public FocusNode() {
        kindSet = 0x400;
    }

    public FocusState getFocusState() {
        return focusState;
    }

    /**
     * Gives one fixed object; Compose's version gathers properties from the node's
     * focus-properties modifiers.
     */
    public FocusProperties fetchProperties() {
        return properties;
    }

    public void onStateChanged(FocusState previous, FocusState current) {
        focusState = current;
    }
}
