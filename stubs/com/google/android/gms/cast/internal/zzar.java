// Stand-in for Play services' media control channel (zzar): builds each media command on the media namespace with
// a request id from its sender, keeps the request's tracker, and reads the MEDIA_STATUS replies.
package com.google.android.gms.cast.internal;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class zzar {
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";
    private static final String[] RESUME_STATES = {null, "PLAYBACK_START", "PLAYBACK_PAUSE"};
    private final zzas sender;
    private final Map<Long, zzat> trackers = new HashMap<>();
    private MediaStatus mediaStatus;

    public zzar(zzas sender) {
        this.sender = sender;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void zzj(zzat tracker, MediaLoadRequestData request) {
        send(tracker, CastUtils.put(request.toJson(), "type", "LOAD"));
    }

    public void zzk(zzat tracker, JSONObject customData) {
        send(tracker, command("PAUSE", customData));
    }

    public void zzl(zzat tracker, JSONObject customData) {
        send(tracker, command("STOP", customData));
    }

    public void zzm(zzat tracker, JSONObject customData) {
        send(tracker, command("PLAY", customData));
    }

    public void zzn(zzat tracker, MediaSeekOptions options) {
        JSONObject message = command("SEEK", options.getCustomData());
        CastUtils.put(message, "currentTime", options.getPosition() / 1000.0);
        send(tracker, CastUtils.put(message, "resumeState", RESUME_STATES[options.getResumeState()]));
    }

    public void zzp(zzat tracker, double level, JSONObject customData) {
        JSONObject message = command("SET_VOLUME", customData);
        send(tracker, CastUtils.put(message, "volume", CastUtils.put(new JSONObject(), "level", level)));
    }

    public void zzq(zzat tracker, boolean muted, JSONObject customData) {
        JSONObject message = command("SET_VOLUME", customData);
        send(tracker, CastUtils.put(message, "volume", CastUtils.put(new JSONObject(), "muted", muted)));
    }

    public void zzs(zzat tracker) {
        send(tracker, command("GET_STATUS", null));
    }

    public void zzD(zzat tracker, MediaQueueItem[] items, int insertBefore, int currentItemIndex, int currentItemId, long currentTime, JSONObject customData) {
        JSONObject message = command("QUEUE_INSERT", customData);
        CastUtils.put(message, "items", toJson(items));
        if (insertBefore != 0) {
            CastUtils.put(message, "insertBefore", insertBefore);
        }
        if (currentItemIndex != -1) {
            CastUtils.put(message, "currentItemIndex", currentItemIndex);
        }
        send(tracker, withPosition(message, currentItemId, currentTime));
    }

    public void zzE(zzat tracker, int currentItemId, long currentTime, MediaQueueItem[] items, int jump, Boolean shuffle, Integer repeatMode, JSONObject customData) {
        JSONObject message = command("QUEUE_UPDATE", customData);
        if (items != null) {
            CastUtils.put(message, "items", toJson(items));
        }
        if (jump != 0) {
            CastUtils.put(message, "jump", jump);
        }
        CastUtils.put(message, "shuffle", shuffle);
        if (repeatMode != null) {
            CastUtils.put(message, "repeatMode", MediaStatus.REPEAT_MODES.get(repeatMode));
        }
        send(tracker, withPosition(message, currentItemId, currentTime));
    }

    public void zzF(zzat tracker, int[] itemIds, JSONObject customData) {
        send(tracker, CastUtils.put(command("QUEUE_REMOVE", customData), "itemIds", toJson(itemIds)));
    }

    public void zzG(zzat tracker, int[] itemIds, int insertBefore, JSONObject customData) {
        JSONObject message = CastUtils.put(command("QUEUE_REORDER", customData), "itemIds", toJson(itemIds));
        if (insertBefore != 0) {
            CastUtils.put(message, "insertBefore", insertBefore);
        }
        send(tracker, message);
    }

    public void zzN(long requestId, int statusCode) {
        zzat tracker = trackers.remove(requestId);
        if (tracker != null) {
            tracker.zza(statusCode);
        }
    }

    public void onMessage(String message) {
        JSONObject json = CastUtils.jsonStringToJsonObject(message);
        // Only MEDIA_STATUS is read here, and it ends the matching request with code 0; the real
        // channel also ends requests with failure codes on error replies such as LOAD_FAILED or
        // INVALID_REQUEST.
        if (json != null && "MEDIA_STATUS".equals(json.optString("type"))) {
            JSONArray status = json.optJSONArray("status");
            // Each MEDIA_STATUS here replaces the whole status with its first entry, so fields
            // that a partial update leaves out are reset; the real channel updates its existing
            // status in place.
            mediaStatus = status != null && status.length() > 0 ? new MediaStatus(status.optJSONObject(0)) : null;
            zzN(json.optLong("requestId"), 0);
        }
    }

    private JSONObject command(String type, JSONObject customData) {
        JSONObject message = CastUtils.put(new JSONObject(), "type", type);
        if (mediaStatus != null) {
            CastUtils.put(message, "mediaSessionId", mediaStatus.getMediaSessionId());
        }
        return CastUtils.put(message, "customData", customData);
    }

    private static JSONObject withPosition(JSONObject message, int currentItemId, long currentTime) {
        if (currentItemId != 0) {
            CastUtils.put(message, "currentItemId", currentItemId);
        }
        if (currentTime != -1L) {
            CastUtils.put(message, "currentTime", currentTime / 1000.0);
        }
        return message;
    }

    private static JSONArray toJson(MediaQueueItem[] items) {
        JSONArray array = new JSONArray();
        for (MediaQueueItem item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    private static JSONArray toJson(int[] itemIds) {
        JSONArray array = new JSONArray();
        for (int itemId : itemIds) {
            array.put(itemId);
        }
        return array;
    }

    /**
     * Trackers here never time out, so a request that gets no matching MEDIA_STATUS stays pending;
     * the real channel ends such requests with a timed-out status.
     */
    private void send(zzat tracker, JSONObject message) {
        long requestId = sender.zzc();
        CastUtils.put(message, "requestId", requestId);
        trackers.put(requestId, tracker);
        sender.zzb(NAMESPACE, message.toString(), requestId, null);
    }
}
