// Stands in for datatransport's application context module.
package unnamed;

public final class ContextHolder {
    public final Object q;

    public ContextHolder(Object context) {
        this.q = context;
    }
}
