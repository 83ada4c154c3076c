// Stand-in for Play services' MediaStatus: the receiver's media status as read from one MEDIA_STATUS entry.
package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The real class keeps more of the receiver's status, such as idle reason, playback rate and
 * active track ids; this stub reads only the fields below.
 */
public final class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int PLAYER_STATE_PLAYING = 2;
    public static final int PLAYER_STATE_PAUSED = 3;
    public static final int REPEAT_MODE_REPEAT_ALL = 1;
    public static final List<String> PLAYER_STATES = Arrays.asList("UNKNOWN", "IDLE", "PLAYING", "PAUSED", "BUFFERING");
    public static final List<String> REPEAT_MODES = Arrays.asList("REPEAT_OFF", "REPEAT_ALL", "REPEAT_SINGLE", "REPEAT_ALL_AND_SHUFFLE");
    private final long mediaSessionId;
    private final int playerState;
    private final long streamPosition;
    private final double streamVolume;
    private final boolean mute;
    private final int currentItemId;
    private final int queueRepeatMode;
    private final MediaInfo mediaInfo;
    private final List<MediaQueueItem> queueItems = new ArrayList<>();

    public MediaStatus(JSONObject json) {
        mediaSessionId = json.optLong("mediaSessionId");
        playerState = Math.max(0, PLAYER_STATES.indexOf(json.optString("playerState")));
        streamPosition = Math.round(json.optDouble("currentTime", 0) * 1000);
        JSONObject volume = json.optJSONObject("volume");
        streamVolume = volume.optDouble("level");
        mute = volume.optBoolean("muted");
        currentItemId = json.optInt("currentItemId");
        queueRepeatMode = Math.max(0, REPEAT_MODES.indexOf(json.optString("repeatMode")));
        JSONObject media = json.optJSONObject("media");
        mediaInfo = media == null ? null : MediaInfo.fromJson(media);
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            queueItems.add(MediaQueueItem.fromJson(items.optJSONObject(i)));
        }
    }

    public long getMediaSessionId() {
        return mediaSessionId;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getStreamPosition() {
        return streamPosition;
    }

    public double getStreamVolume() {
        return streamVolume;
    }

    public boolean isMute() {
        return mute;
    }

    public int getCurrentItemId() {
        return currentItemId;
    }

    public int getQueueRepeatMode() {
        return queueRepeatMode;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public List<MediaQueueItem> getQueueItems() {
        return queueItems;
    }
}
