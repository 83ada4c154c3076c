package unnamed;

/** Kind 11 hands a value to a listener from the main thread's queue. */
public final class PostedCall implements Runnable {
    public final int kind;
    public final Allocator listener;
    public final Object value;

    public PostedCall(int kind, Allocator listener, Object value) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.map(value);
    }
}
