// Stand-in for Play services' ResultCallback (renamed).
package unnamed;

public interface ApiResultCallback {
    void onResult(ApiResult result);
}
