// Stand-in for Play services' MediaQueueItem: one entry of a receiver's queue (its id is given by the receiver).
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;

import org.json.JSONObject;

public final class MediaQueueItem {
    private final int itemId;
    private final MediaInfo media;
    private final double startTime;

    MediaQueueItem(int itemId, MediaInfo media, double startTime) {
        this.itemId = itemId;
        this.media = media;
        this.startTime = startTime;
    }

    public int getItemId() {
        return itemId;
    }

    public double getStartTime() {
        return startTime;
    }

    /**
     * The real toJson also writes autoplay, preload time and the other queue item fields, which
     * this stub does not keep.
     */
    public JSONObject toJson() {
        JSONObject json = CastUtils.put(new JSONObject(), "media", media.toJson());
        if (itemId != 0) {
            CastUtils.put(json, "itemId", itemId);
        }
        return CastUtils.put(json, "startTime", startTime);
    }

    static MediaQueueItem fromJson(JSONObject json) {
        return new MediaQueueItem(json.optInt("itemId"), MediaInfo.fromJson(json.optJSONObject("media")), json.optDouble("startTime", 0));
    }

    public static final class Builder {
        private final int itemId;
        private final MediaInfo media;
        private double startTime;

        public Builder(MediaInfo media) {
            this.itemId = 0;
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            this.itemId = item.itemId;
            this.media = item.media;
            this.startTime = item.startTime;
        }

        public Builder setStartTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(itemId, media, startTime);
        }
    }
}
