// Stand-in for a cast receiver device: in process, it runs the default media receiver on the media namespace,
// keeps the media and queue it was sent, and answers each request with a MEDIA_STATUS message.
package com.google.android.gms.cast;

import android.os.SystemClock;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzar;
import com.google.android.gms.cast.internal.zzx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CastDevice {
    private final List<JSONObject> queue = new ArrayList<>();
    private long mediaSessionId;
    private int nextItemId = 1;
    private int currentItemId;
    private String playerState = "IDLE";
    private String idleReason;
    private String repeatMode = "REPEAT_OFF";
    private double position;
    private long positionTime;
    private double volume = 1.0;
    private boolean muted;

    /**
     * Play services' CastDevice only describes a receiver, through getters such as getDeviceId and
     * getFriendlyName, and has no receive method. This stub acts as the receiver itself: it
     * updates its own queue and state and replies through the client at once.
     */
    public void receive(zzx client, String namespace, String message) {
        if (!zzar.NAMESPACE.equals(namespace)) {
            return;
        }
        JSONObject request = CastUtils.jsonStringToJsonObject(message);
        switch (request.optString("type")) {
        case "LOAD":
            queue.clear();
            mediaSessionId++;
            repeatMode = "REPEAT_OFF";
            JSONArray items = new JSONArray().put(CastUtils.put(new JSONObject(), "media", request.optJSONObject("media")));
            play(insert(items, 0).get(0), request);
            break;
        case "PLAY":
            setState("PLAYING");
            break;
        case "PAUSE":
            setState("PAUSED");
            break;
        case "STOP":
            queue.clear();
            currentItemId = 0;
            finish("CANCELLED");
            break;
        case "SEEK":
            position = request.optDouble("currentTime", position());
            positionTime = SystemClock.elapsedRealtime();
            String resumeState = request.optString("resumeState");
            if (!resumeState.isEmpty()) {
                setState(resumeState.equals("PLAYBACK_START") ? "PLAYING" : "PAUSED");
            }
            break;
        case "SET_VOLUME":
            JSONObject level = request.optJSONObject("volume");
            volume = level.optDouble("level", volume);
            muted = level.optBoolean("muted", muted);
            break;
        case "QUEUE_INSERT":
            List<Integer> ids = insert(request.optJSONArray("items"), request.optInt("insertBefore"));
            if (request.has("currentItemIndex")) {
                play(ids.get(request.optInt("currentItemIndex")), request);
            } else if (request.has("currentItemId")) {
                play(request.optInt("currentItemId"), request);
            }
            break;
        case "QUEUE_UPDATE":
            update(request);
            break;
        case "QUEUE_REMOVE":
            remove(request.optJSONArray("itemIds"));
            break;
        case "QUEUE_REORDER":
            reorder(request.optJSONArray("itemIds"), request.optInt("insertBefore"));
            break;
        default:
            break;
        }
        client.deliver(namespace, status(request.optLong("requestId")));
    }

    private int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).optInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    private double position() {
        double elapsed = playerState.equals("PLAYING") ? (SystemClock.elapsedRealtime() - positionTime) / 1000.0 : 0;
        return position + elapsed;
    }

    private void setState(String state) {
        position = position();
        positionTime = SystemClock.elapsedRealtime();
        playerState = state;
        idleReason = null;
    }

    private void finish(String reason) {
        setState("IDLE");
        idleReason = reason;
    }

    private void play(int itemId, JSONObject request) {
        currentItemId = itemId;
        setState(request.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED");
        position = request.optDouble("currentTime", queue.get(indexOf(itemId)).optDouble("startTime", 0));
    }

    private List<Integer> insert(JSONArray items, int insertBefore) {
        List<Integer> ids = new ArrayList<>();
        int at = indexOf(insertBefore);
        if (at < 0) {
            at = queue.size();
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = CastUtils.put(items.optJSONObject(i), "itemId", nextItemId);
            ids.add(nextItemId++);
            queue.add(at++, item);
        }
        return ids;
    }

    private void update(JSONObject request) {
        JSONArray items = request.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            int at = indexOf(items.optJSONObject(i).optInt("itemId"));
            if (at >= 0) {
                queue.set(at, items.optJSONObject(i));
            }
        }
        repeatMode = request.optString("repeatMode", repeatMode);
        if (request.has("currentItemId")) {
            play(request.optInt("currentItemId"), request);
        } else if (request.has("jump")) {
            int at = indexOf(currentItemId) + request.optInt("jump");
            if (repeatMode.startsWith("REPEAT_ALL")) {
                at = Math.floorMod(at, queue.size());
            }
            if (at >= 0 && at < queue.size()) {
                play(queue.get(at).optInt("itemId"), new JSONObject());
            } else {
                finish("FINISHED");
            }
        }
    }

    private void remove(JSONArray itemIds) {
        List<JSONObject> before = new ArrayList<>(queue);
        int current = indexOf(currentItemId);
        for (int i = 0; i < itemIds.length(); i++) {
            int at = indexOf(itemIds.optInt(i));
            if (at >= 0) {
                queue.remove(at);
            }
        }
        if (current >= 0 && indexOf(currentItemId) < 0) {
            // The current item went: the next one left in the queue plays, else the queue has finished.
            for (JSONObject item : before.subList(current + 1, before.size())) {
                if (queue.contains(item)) {
                    play(item.optInt("itemId"), new JSONObject());
                    return;
                }
            }
            currentItemId = 0;
            finish("FINISHED");
        }
    }

    private void reorder(JSONArray itemIds, int insertBefore) {
        List<JSONObject> moved = new ArrayList<>();
        for (int i = 0; i < itemIds.length(); i++) {
            int at = indexOf(itemIds.optInt(i));
            if (at >= 0) {
                moved.add(queue.remove(at));
            }
        }
        int at = indexOf(insertBefore);
        queue.addAll(at < 0 ? queue.size() : at, moved);
    }

    private String status(long requestId) {
        JSONObject status = CastUtils.put(new JSONObject(), "mediaSessionId", mediaSessionId);
        CastUtils.put(status, "playerState", playerState);
        CastUtils.put(status, "idleReason", idleReason);
        CastUtils.put(status, "currentTime", position());
        CastUtils.put(status, "playbackRate", 1);
        JSONObject level = CastUtils.put(new JSONObject(), "level", volume);
        CastUtils.put(status, "volume", CastUtils.put(level, "muted", muted));
        CastUtils.put(status, "repeatMode", repeatMode);
        int current = indexOf(currentItemId);
        if (current >= 0) {
            CastUtils.put(status, "currentItemId", currentItemId);
            CastUtils.put(status, "media", queue.get(current).optJSONObject("media"));
        }
        CastUtils.put(status, "items", new JSONArray(queue));
        JSONObject reply = CastUtils.put(new JSONObject(), "type", "MEDIA_STATUS");
        CastUtils.put(reply, "requestId", requestId);
        return CastUtils.put(reply, "status", new JSONArray().put(status)).toString();
    }
}
