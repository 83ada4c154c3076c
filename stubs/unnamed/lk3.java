// Stands in for Play services' OnCanceledListener (renamed).
package unnamed;

public interface lk3 {
    void l();
}
