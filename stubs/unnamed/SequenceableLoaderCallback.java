// Stands in for the media engine's callback of a loader that wants to continue loading.
package unnamed;

public interface SequenceableLoaderCallback {
    void onContinueLoadingRequested(SequenceableLoader loader);
}
