// Stands in for androidx.sqlite's DBRefHolder: holds the wrapped database once it is open.
package unnamed;

public final class DbRefHolder {
    public final int kind;
    public Object database;

    public DbRefHolder(int kind, byte unused) {
        this.kind = kind;
    }
}
