// Stand-in renderer output: a text, or a button with its label.
package unnamed;

public final class UiElement {
    public final String text;
    public final Action onClick;

    public UiElement(String text, Action onClick) {
        this.text = text;
        this.onClick = onClick;
    }
}
