/*
 * Forwards only the custom data, with zzb(), to zzm on the player's zzg() object.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzct extends zzdc {
    final JSONObject zza;
    final RemoteMediaPlayer zzb;

    public zzct(RemoteMediaPlayer player, ApiClient apiClient, JSONObject customData) {
        super(player, apiClient);
        this.zza = customData;
        // A null player still reaches super before this throws NullPointerException.
        Objects.requireNonNull(player);
        this.zzb = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
      zzb.zzg().zzm(zzb(), zza);
    }
}
