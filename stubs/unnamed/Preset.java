// Stands in for Compose's merged easing lambdas; kind 9 is the linear easing.
package unnamed;

public final class Preset {
    public final int kind;

    public Preset(int kind) {
        this.kind = kind;
    }
}
