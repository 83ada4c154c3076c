/*
 * Sends an array of queue items with custom data through zzE on the player's zzg() object, filling
 * the other slots with fixed values 0, -1L, 0 and null.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcg extends zzdc {
    final MediaQueueItem[] zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzcg(RemoteMediaPlayer player, ApiClient apiClient, MediaQueueItem[] queueItems, JSONObject customData) {
        super(player, apiClient);
        // The caller's array reference is kept as is, so changes to its elements before zza runs
        // are what gets sent.
        this.zza = queueItems;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzc.zzg().zzE(zzb(), 0, -1L, zza, 0, null, null, zzb);
    }
}
