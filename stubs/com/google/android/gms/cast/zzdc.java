// Stand-in for Play services' RemoteMediaPlayer request base (zzdc): the pending result of one media request, run
// with the player's message sender bound to the request's ApiClient.
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzat;
import com.google.android.gms.cast.internal.zzx;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import unnamed.ApiClient;

abstract class zzdc extends PendingResult<RemoteMediaPlayer.MediaChannelResult> {
    private final RemoteMediaPlayer player;
    private final ApiClient apiClient;

    zzdc(RemoteMediaPlayer player, ApiClient apiClient) {
        this.player = player;
        this.apiClient = apiClient;
    }

    public abstract void zza(zzx client);

    final zzat zzb() {
        return statusCode -> setResult(new zzdb(this, new Status(statusCode, null, null, null)));
    }

    final zzdc run() {
        synchronized (player.zzf()) {
            player.sender().zza(apiClient);
            try {
                zza(apiClient.castClient);
            } finally {
                player.sender().zza(null);
            }
        }
        return this;
    }
}
