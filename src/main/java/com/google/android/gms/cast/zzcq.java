/*
 * Builds a MediaLoadRequestData from the stored media info, autoplay flag, start time, active
 * track IDs and custom data, then hands it with zzb() to zzj on the player's zzg() object. The
 * build and the zzj call both run while holding the lock on the object returned by the player's
 * zzf(), so other code synchronizing on that same object cannot run between them.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzat;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcq extends zzdc {
    final MediaInfo zza;
    final boolean zzb;
    final long zzc;
    final long[] zzd;
    final JSONObject zze;
    final RemoteMediaPlayer zzf;

    public zzcq(RemoteMediaPlayer player, ApiClient apiClient, MediaInfo mediaInfo, boolean autoplay, long startTime, long[] activeTrackIds, JSONObject customData) {
        super(player, apiClient);
        this.zza = mediaInfo;
        this.zzb = autoplay;
        this.zzc = startTime;
        this.zzd = activeTrackIds;
        this.zze = customData;
        Objects.requireNonNull(player);
        this.zzf = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        RemoteMediaPlayer player = this.zzf;
        // zzg() and zzb() are fetched inside the lock as well, so the whole read, build and send
        // is one step with respect to that monitor.
        synchronized (player.zzf()) {
            com.google.android.gms.cast.internal.zzar mediaControl = player.zzg();
            zzat resultListener = zzb();
            MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
            builder.setMediaInfo(zza);
            builder.setAutoplay(zzb);
            builder.setCurrentTime(zzc);
            builder.setActiveTrackIds(zzd);
            builder.setCustomData(zze);
            // build() is called inside the block, so the request is created and passed on before
            // the lock is released.
            mediaControl.zzj(resultListener, builder.build());
        }
    }
}
