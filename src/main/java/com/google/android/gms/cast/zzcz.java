/*
 * Sends messages for a RemoteMediaPlayer through Cast.CastApi.sendMessage on an ApiClient set by
 * zza(ApiClient), and hands out increasing request IDs from zzc(). Each send registers a zzcy
 * carrying its request ID, which reports back to this player's zzg() when the result comes in.
 * Until zza sets a client, or after it is set to null, zzb reports an error instead of sending.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import unnamed.ApiClient;
import unnamed.Checks;

final class zzcz implements com.google.android.gms.cast.internal.zzas {
    private ApiClient zzb;
    final RemoteMediaPlayer zza;
    private long zzc;

    public zzcz(RemoteMediaPlayer player) {
        Objects.requireNonNull(player);
        this.zza = player;
        this.zzc = 0L;
    }

    public final void zza(ApiClient client) {
        this.zzb = client;
    }

    @Override
    public final void zzb(String namespace, String message, long requestId, String destinationId) {
        // The field is read once into a local, so the null check and the send use the same client.
        ApiClient getClient = this.zzb;
        if (getClient != null) {
          Cast.CastApi.sendMessage(getClient, namespace, message).setResultCallback(new zzcy(this, requestId));
        } else {
            Checks.reportError("No GoogleApiClient available");
        }

    }

    @Override
    public final long zzc() {
        // The counter starts at 0, so calls return 1, 2, 3 and so on; 0 is never handed out unless
        // the long wraps around.
        long next = this.zzc + 1L;
        this.zzc = next;
        return next;
    }
}
