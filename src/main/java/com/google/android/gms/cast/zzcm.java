/*
 * Calls zzE with the stored startIndex as the seventh argument and 0 as the fifth, leaving the
 * item array and sixth argument null; the remaining fixed values match zzcj and zzck.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcm extends zzdc {
    final int zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzcm(RemoteMediaPlayer player, ApiClient apiClient, int startIndex, JSONObject customData) {
        super(player, apiClient);
        this.zza = startIndex;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzc.zzg().zzE(zzb(), 0, -1L, null, 0, null, zza, zzb);
    }
}
