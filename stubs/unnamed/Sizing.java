// Stand-in for Compose's size modifier; the stand-in renderer lays nothing out.
package unnamed;

public final class Sizing {
    public static UiModifier size(UiModifier modifier, float size) {
        return modifier;
    }
}
