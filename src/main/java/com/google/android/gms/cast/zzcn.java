/*
 * Acts on one item ID: zza first looks the ID up through the player's zza(int), and a result of -1
 * ends the request at once; otherwise the ID goes to zzF with the custom data.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcn extends zzdc {
    final int zza;
    final JSONObject zzb;
    final RemoteMediaPlayer zzc;

    public zzcn(RemoteMediaPlayer player, ApiClient apiClient, int itemId, JSONObject customData) {
        super(player, apiClient);
        this.zza = itemId;
        this.zzb = customData;
        Objects.requireNonNull(player);
        this.zzc = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        // Item not in the queue: finish without sending a request
        if (zzc.zza(zza) == -1) {
            // Status code 0 with every other part null is set directly as this request's result
            // through zzdb, so no zzF call is made.
            Status status = new Status(0, null, null, null);
            this.setResult(new zzdb(this, status));
        } else {
            // zzF takes an ID array, as in zzch, so the one ID is wrapped in a one-element array.
            int[] itemIds = new int[]{zza};
            zzc.zzg().zzF(zzb(), itemIds, zzb);
        }
    }
}
