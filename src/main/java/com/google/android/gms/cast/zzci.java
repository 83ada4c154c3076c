/*
 * Forwards an array of item IDs, the insertBeforeIndex value and custom data to zzG on the
 * player's zzg() object; the constructor only stores the values and zza makes the one call.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzci extends zzdc {
    final int[] zza;
    final int zzb;
    final JSONObject zzc;
    final RemoteMediaPlayer zzd;

    public zzci(RemoteMediaPlayer player, ApiClient apiClient, int[] itemIds, int insertBeforeIndex, JSONObject customData) {
        super(player, apiClient);
        this.zza = itemIds;
        this.zzb = insertBeforeIndex;
        this.zzc = customData;
        Objects.requireNonNull(player);
        this.zzd = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzd.zzg().zzG(zzb(), zza, zzb, zzc);
    }
}
