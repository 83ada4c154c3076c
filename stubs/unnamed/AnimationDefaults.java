// Stands in for Compose's animation constants: VALUE is the default duration in milliseconds.
package unnamed;

public final class AnimationDefaults {
    public static final int VALUE = 300;

    private AnimationDefaults() {}
}
