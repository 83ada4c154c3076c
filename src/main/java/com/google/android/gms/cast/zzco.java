/*
 * Acts on one item ID and a position: when the player's zza(int) lookup returns -1 a result is set
 * at once, otherwise zzE is called with the ID and position in its second and third slots.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzco extends zzdc {
    final int zza;
    final long zzb;
    final JSONObject zzc;
    final RemoteMediaPlayer zzd;

    public zzco(RemoteMediaPlayer player, ApiClient apiClient, int itemId, long position, JSONObject customData) {
        super(player, apiClient);
        this.zza = itemId;
        this.zzb = position;
        this.zzc = customData;
        Objects.requireNonNull(player);
        this.zzd = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        // Item not in the queue: finish without sending a request
        if (zzd.zza(zza) == -1) {
            Status status = new Status(0, null, null, null);
            // Same early result as zzcn: status code 0 with null parts, set locally instead of
            // sending anything.
            this.setResult(new zzdb(this, status));
        } else {
            // Where zzcg, zzcj and zzck pass 0 and -1L, the ID and position go in those two slots
            // here.
            zzd.zzg().zzE(zzb(), zza, zzb, null, 0, null, null, zzc);
        }
    }
}
