// Stand-in for Play services' cast client (zzx): the link from one ApiClient to its receiver device, with the
// message callbacks set on it by namespace.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import java.util.HashMap;
import java.util.Map;

public final class zzx {
    public static final int NETWORK_ERROR = 7;
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new HashMap<>();
    private CastDevice device;

    public zzx(CastDevice device) {
        this.device = device;
    }

    public int sendMessage(String namespace, String message) {
        if (device == null) {
            return NETWORK_ERROR;
        }
        device.receive(this, namespace, message);
        return 0;
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callbacks) {
        this.callbacks.put(namespace, callbacks);
    }

    public void deliver(String namespace, String message) {
        Cast.MessageReceivedCallback callback = callbacks.get(namespace);
        if (callback != null) {
            callback.onMessageReceived(device, namespace, message);
        }
    }

    public void disconnect() {
        device = null;
    }
}
