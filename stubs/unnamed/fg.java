// Stands in for Compose's AnnotatedString (renamed): r is its text.
package unnamed;

public final class fg {
    public final String r;

    public fg(String text) {
        this.r = text;
    }
}
