/*
 * Holds only the player, and zza calls zzs on its zzg() object with zzb() alone, with no custom
 * data.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import unnamed.ApiClient;

final class zzcx extends zzdc {
    final RemoteMediaPlayer zza;

    public zzcx(RemoteMediaPlayer player, ApiClient apiClient) {
        super(player, apiClient);
        Objects.requireNonNull(player);
        this.zza = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zza.zzg().zzs(zzb());
    }
}
