/*
 * Builds a MediaSeekOptions from the stored position, resumeState and custom data and passes it
 * with zzb() to zzn on the player's zzg() object.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzat;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcu extends zzdc {
    final long zza;
    final int zzb;
    final JSONObject zzc;
    final RemoteMediaPlayer zzd;

    public zzcu(RemoteMediaPlayer player, ApiClient apiClient, long position, int resumeState, JSONObject customData) {
        super(player, apiClient);
        this.zza = position;
        this.zzb = resumeState;
        this.zzc = customData;
        Objects.requireNonNull(player);
        this.zzd = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        zzat resultListener = zzb();
        // Unlike the load in zzcq, building these options and calling zzn happen without
        // synchronizing on the player's zzf() object.
        MediaSeekOptions.Builder builder = new MediaSeekOptions.Builder();

        builder.setPosition(zza);
        builder.setResumeState(zzb);
        builder.setCustomData(zzc);
        // The builder carries all three stored values; the built options are the only argument
        // besides the zzb() value.
        MediaSeekOptions options = builder.build();

        zzd.zzg().zzn(resultListener, options);
    }
}
