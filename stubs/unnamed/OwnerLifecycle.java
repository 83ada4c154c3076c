// Stands in for AndroidX's Lifecycle as the callers use it: a adds an observer.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OwnerLifecycle {
    public final List<Object> observers = new ArrayList<>();

    public void a(Object observer) {
        observers.add(observer);
    }
}
