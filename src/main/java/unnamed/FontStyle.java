/*
 * Value wrapper for an int font style, with equality and hashing based on that int.
 */
package unnamed;

public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontStyle) || this.value != ((FontStyle) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // 0 prints Normal and 1 prints Italic; every other value, such as 2 or -1, prints Invalid
        // but still compares by its value.
        int style = this.value;
        if (style == 0) {
            return "Normal";
        }
        if (style == 1) {
            return "Italic";
        }
        return "Invalid";
    }
}
