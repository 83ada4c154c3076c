/*
 * A static-only holder used across the package.
 */
package unnamed;

// The dialogs' fixed titles, and a null check.
public final class Shared {
    public static final BinaryFunction listTitle = new TextBlock(4, "Select");
    public static final BinaryFunction iconTitle = new TextBlock(4, "Scale");

    /**
     * Returns its argument so the check can wrap an expression; null throws with the given
     * message.
     */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
