// Stands in for Play services cast's listener notifier (renamed): tells a callback, or reports that it failed.
package unnamed;

public interface xw4 {
    void g(Object callback);

    void t();
}
