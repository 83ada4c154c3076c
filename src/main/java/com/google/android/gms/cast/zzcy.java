/*
 * Receives the outcome of one message sent by zzcz and, when status.a() is false, passes the
 * stored request ID and status.q to zzN on the sender's player zzg() object.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import unnamed.ApiResult;
import unnamed.ApiResultCallback;

final class zzcy implements ApiResultCallback {
    final zzcz zza;
    private final long zzb;

    public zzcy(zzcz sender, long requestId) {
        Objects.requireNonNull(sender);
        this.zza = sender;
        this.zzb = requestId;
    }

    @Override
    public final void onResult(ApiResult result) {
        // The cast throws ClassCastException if the delivered result is not a Status.
        Status status = (Status)result;
        // Report the status code of a failed send for this request
        if (!status.a()) {
            zza.zza.zzg().zzN(zzb, status.q);
        }

    }
}
