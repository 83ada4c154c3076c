// Stands in for a renamed library class that the callers only construct by kind.
package unnamed;

public final class f46 {
    public final int kind;

    public f46(int kind) {
        this.kind = kind;
    }
}
