// Stands in for the string concatenation helper that the renamed library code calls.
package unnamed;

public final class Texts {
    private Texts() {}

    public static String concat(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
