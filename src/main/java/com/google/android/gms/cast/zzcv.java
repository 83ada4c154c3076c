/*
 * Sends the stored playbackRate double and custom data, with zzb(), to zzp on the player's zzg()
 * object.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcv extends zzdc {
    final double zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzcv(RemoteMediaPlayer player, ApiClient apiClient, double playbackRate, JSONObject customData) {
        super(player, apiClient);
        // The rate is passed through unchanged; no range is checked here.
        this.zza = playbackRate;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzc.zzg().zzp(zzb(), zza, zzb);
    }
}
