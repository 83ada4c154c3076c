/*
 * Calls zzE with no item array and -1 in the fifth argument, plus custom data; zzck sends 1 in
 * that slot, so that value is all that separates them.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcj extends zzdc {
    final JSONObject zza;
    final RemoteMediaPlayer zzb;

    public zzcj(RemoteMediaPlayer player, ApiClient apiClient, JSONObject customData) {
        super(player, apiClient);
        this.zza = customData;
        Objects.requireNonNull(player);
        this.zzb = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzb.zzg().zzE(zzb(), 0, -1L, null, -1, null, null, zza);
    }
}
