// Stand-in for Compose's indication defaults.
package unnamed;

public final class IndicationConfig {
    public static int marker;
}
