// Stands in for Kotlin's compiled string templates.
package unnamed;

public final class StringFormat {
    private StringFormat() {}

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
