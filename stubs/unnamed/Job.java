// Stands in for a cancellable job.
package unnamed;

public interface Job {
    void b();
}
