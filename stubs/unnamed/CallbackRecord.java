// Stands in for AndroidX Activity's CallbackAndContract: the callback registered for a key.
package unnamed;

public final class CallbackRecord {
    public final ResultCallback callback;

    public CallbackRecord(ResultCallback callback) {
        this.callback = callback;
    }
}
