// Stands in for a renamed saved-state registry entry: the writer of its state.
package unnamed;

public final class BundleHolder {
    public final BundleWriter writer;

    public BundleHolder(BundleWriter writer) {
        this.writer = writer;
    }
}
