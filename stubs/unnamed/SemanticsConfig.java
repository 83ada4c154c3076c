// Stand-in for Compose's SemanticsConfiguration.
package unnamed;

public final class SemanticsConfig {
    public final SemanticsMap entries = new SemanticsMap();
    public boolean mergesDescendants;
}
