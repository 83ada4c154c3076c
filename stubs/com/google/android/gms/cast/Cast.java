// Stand-in for Play services' Cast entry point: CastApi sends text messages to the device behind an ApiClient and
// sets the callbacks that the device's replies go to.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import unnamed.ApiClient;

public final class Cast {
    public static final CastApi CastApi = new CastApi();

    private Cast() {}

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }

    public static final class CastApi {
        public PendingResult<Status> sendMessage(ApiClient apiClient, String namespace, String message) {
            PendingResult<Status> result = new PendingResult<>();
            result.setResult(new Status(apiClient.castClient.sendMessage(namespace, message), null, null, null));
            return result;
        }

        public void setMessageReceivedCallbacks(ApiClient apiClient, String namespace, MessageReceivedCallback callbacks) {
            apiClient.castClient.setMessageReceivedCallbacks(namespace, callbacks);
        }
    }
}
