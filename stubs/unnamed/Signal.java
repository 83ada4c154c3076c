// Stands in for a signal that waiters block on.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Signal {
    public final CountDownLatch latch = new CountDownLatch(1);
}
