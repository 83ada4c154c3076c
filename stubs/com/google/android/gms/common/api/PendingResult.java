// Stand-in for Play services' PendingResult: holds the one result of a call and hands it to the callback set on it.
package com.google.android.gms.common.api;

import unnamed.ApiResult;
import unnamed.ApiResultCallback;

public class PendingResult<R extends ApiResult> {
    private R result;
    private ApiResultCallback callback;

    public final void setResult(R result) {
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public final void setResultCallback(ApiResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
