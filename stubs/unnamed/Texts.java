// Stands in for the string concatenation helper that the renamed library code calls.
package unnamed;

public final class Texts {
    private Texts() {}

    public static String concat(long value, String prefix) {
        return prefix + value;
    }
}
