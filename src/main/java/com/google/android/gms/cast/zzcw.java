/*
 * Sends the stored muted flag and custom data, with zzb(), to zzq on the player's zzg() object.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcw extends zzdc {
    final boolean zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzcw(RemoteMediaPlayer player, ApiClient apiClient, boolean muted, JSONObject customData) {
        super(player, apiClient);
        // The flag is stored unchanged; true and false both go through the same zzq call.
        this.zza = muted;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzc.zzg().zzq(zzb(), zza, zzb);
    }
}
