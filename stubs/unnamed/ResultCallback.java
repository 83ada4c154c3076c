// Stands in for AndroidX Activity's ActivityResultCallback.
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
