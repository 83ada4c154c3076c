// Stands in for Guava's ListenableFuture as media3 session returns results.
package unnamed;

import java.util.concurrent.Future;

public interface ListenableResult extends Future {
}
