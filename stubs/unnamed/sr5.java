// Stands in for a renamed signal that waiters block on.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class sr5 {
    public final CountDownLatch latch = new CountDownLatch(1);
}
