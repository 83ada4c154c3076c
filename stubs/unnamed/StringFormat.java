// Stands in for Kotlin's compiled string templates.
package unnamed;

public final class StringFormat {
    private StringFormat() {}

    // A number under its name: describe(5, "reason") is "reason(5)".
    public static String describe(int value, String name) {
        return name + "(" + value + ")";
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String interleave(String first, String second, int a, int b) {
        return first + a + second + b;
    }
}
