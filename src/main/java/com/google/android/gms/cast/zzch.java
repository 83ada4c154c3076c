/*
 * Passes an array of item IDs with custom data to zzF on the player's zzg() object; zzcn makes the
 * same call for a single ID after first checking it.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzch extends zzdc {
    final int[] zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzch(RemoteMediaPlayer player, ApiClient apiClient, int[] itemIds, JSONObject customData) {
        super(player, apiClient);
        this.zza = itemIds;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzc.zzg().zzF(zzb(), zza, zzb);
    }
}
