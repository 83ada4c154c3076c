// Stands in for AndroidX window's WindowInfoTracker as the callers receive it.
package unnamed;

public interface WindowProvider {
}
