package unnamed;

// The task that ends a pending subtitle resync when it waits too long.
public interface SubtitleSyncTimeout extends Runnable {
}
