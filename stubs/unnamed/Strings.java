// Stand-in for Kotlin's string helpers.
package unnamed;

public final class Strings {
    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
