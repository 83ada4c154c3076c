/*
 * Queues one media item for insertion: the constructor stores the item, the insertBeforeIndex
 * value, a time and custom data, and zza later forwards them to zzD on the player's zzg() object.
 */
package com.google.android.gms.cast;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ApiClient;

final class zzcf extends zzdc {
    final MediaQueueItem zza;
    final int zzb;
    final long zzc;
    final JSONObject zzd;
    final RemoteMediaPlayer zze;

    public zzcf(RemoteMediaPlayer player, ApiClient apiClient, MediaQueueItem queueItem, int insertBeforeIndex, long currentTime, JSONObject customData) {
        super(player, apiClient);
        this.zza = queueItem;
        this.zzb = insertBeforeIndex;
        this.zzc = currentTime;
        this.zzd = customData;
        Objects.requireNonNull(player);
        this.zze = player;
    }

    @Override
    public final void zza(com.google.android.gms.cast.internal.zzx client) {
        // zzD takes an array, so the single item is wrapped in a one-element array; the two zeros
        // sit in fixed argument slots between the index and the time.
        MediaQueueItem[] queueItems = new MediaQueueItem[]{zza};
        zze.zzg().zzD(zzb(), queueItems, zzb, 0, 0, zzc, zzd);
    }
}
