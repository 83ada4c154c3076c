// Stand-in for Play services' RemoteMediaPlayer (Cast v2): each public request method runs one request class on the
// media channel, and the channel's MEDIA_STATUS replies give the status and the queue.
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.zzar;
import com.google.android.gms.common.api.PendingResult;

import java.util.List;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiResult;

/**
 * This stub has no status, metadata or queue listeners, unlike the real class, so callers see new
 * status only by reading getMediaStatus after a reply arrives.
 */
public class RemoteMediaPlayer implements Cast.MessageReceivedCallback {
    public static final int RESUME_STATE_PAUSE = 2;
    private final Object lock = new Object();
    private final zzcz sender = new zzcz(this);
    private final zzar channel = new zzar(sender);

    /**
     * The real result type also gives the reply's custom data through getCustomData; this stub's
     * result gives only the status.
     */
    public interface MediaChannelResult extends ApiResult {
    }

    public String getNamespace() {
        return zzar.NAMESPACE;
    }

    public MediaStatus getMediaStatus() {
        return channel.getMediaStatus();
    }

    @Override
    public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
        channel.onMessage(message);
    }

    public PendingResult<MediaChannelResult> load(ApiClient apiClient, MediaInfo mediaInfo, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        return new zzcq(this, apiClient, mediaInfo, autoplay, playPosition, activeTrackIds, customData).run();
    }

    public PendingResult<MediaChannelResult> pause(ApiClient apiClient, JSONObject customData) {
        return new zzcr(this, apiClient, customData).run();
    }

    public PendingResult<MediaChannelResult> stop(ApiClient apiClient, JSONObject customData) {
        return new zzcs(this, apiClient, customData).run();
    }

    public PendingResult<MediaChannelResult> play(ApiClient apiClient, JSONObject customData) {
        return new zzct(this, apiClient, customData).run();
    }

    public PendingResult<MediaChannelResult> seek(ApiClient apiClient, long position, int resumeState, JSONObject customData) {
        return new zzcu(this, apiClient, position, resumeState, customData).run();
    }

    public PendingResult<MediaChannelResult> setStreamVolume(ApiClient apiClient, double volume, JSONObject customData) {
        return new zzcv(this, apiClient, volume, customData).run();
    }

    public PendingResult<MediaChannelResult> setStreamMute(ApiClient apiClient, boolean muteState, JSONObject customData) {
        return new zzcw(this, apiClient, muteState, customData).run();
    }

    public PendingResult<MediaChannelResult> requestStatus(ApiClient apiClient) {
        return new zzcx(this, apiClient).run();
    }

    public PendingResult<MediaChannelResult> queueInsertAndPlayItem(ApiClient apiClient, MediaQueueItem item, int insertBeforeItemId, long playPosition, JSONObject customData) {
        return new zzcf(this, apiClient, item, insertBeforeItemId, playPosition, customData).run();
    }

    public PendingResult<MediaChannelResult> queueUpdateItems(ApiClient apiClient, MediaQueueItem[] itemsToUpdate, JSONObject customData) {
        return new zzcg(this, apiClient, itemsToUpdate, customData).run();
    }

    public PendingResult<MediaChannelResult> queueRemoveItems(ApiClient apiClient, int[] itemIdsToRemove, JSONObject customData) {
        return new zzch(this, apiClient, itemIdsToRemove, customData).run();
    }

    public PendingResult<MediaChannelResult> queueReorderItems(ApiClient apiClient, int[] itemIdsToReorder, int insertBeforeItemId, JSONObject customData) {
        return new zzci(this, apiClient, itemIdsToReorder, insertBeforeItemId, customData).run();
    }

    public PendingResult<MediaChannelResult> queuePrev(ApiClient apiClient, JSONObject customData) {
        return new zzcj(this, apiClient, customData).run();
    }

    public PendingResult<MediaChannelResult> queueNext(ApiClient apiClient, JSONObject customData) {
        return new zzck(this, apiClient, customData).run();
    }

    public PendingResult<MediaChannelResult> queueSetRepeatMode(ApiClient apiClient, int repeatMode, JSONObject customData) {
        return new zzcm(this, apiClient, repeatMode, customData).run();
    }

    public PendingResult<MediaChannelResult> queueRemoveItem(ApiClient apiClient, int itemId, JSONObject customData) {
        return new zzcn(this, apiClient, itemId, customData).run();
    }

    public PendingResult<MediaChannelResult> queueJumpToItem(ApiClient apiClient, int itemId, long playPosition, JSONObject customData) {
        return new zzco(this, apiClient, itemId, playPosition, customData).run();
    }

    final int zza(int itemId) {
        MediaStatus status = channel.getMediaStatus();
        if (status != null) {
            List<MediaQueueItem> items = status.getQueueItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemId() == itemId) {
                    return i;
                }
            }
        }
        return -1;
    }

    final Object zzf() {
        return lock;
    }

    final zzar zzg() {
        return channel;
    }

    final zzcz sender() {
        return sender;
    }
}
