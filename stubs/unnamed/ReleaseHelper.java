// Stands in for a renamed library resource whose release closes it once and reports whether it was open.
package unnamed;

public class ReleaseHelper {
    public boolean released;

    public static Object release(ReleaseHelper helper) {
        boolean wasOpen = !helper.released;
        helper.released = true;
        return wasOpen;
    }
}
