// Stand-in for Play services' MediaInfo: the media a receiver is told to load, with its JSON form.
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class MediaInfo {
    public static final int STREAM_TYPE_NONE = 0;
    public static final int STREAM_TYPE_BUFFERED = 1;
    private static final List<String> STREAM_TYPES = Arrays.asList("NONE", "BUFFERED", "LIVE");
    private final String contentId;
    private final int streamType;
    private final String contentType;

    MediaInfo(String contentId, int streamType, String contentType) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public JSONObject toJson() {
        JSONObject json = CastUtils.put(new JSONObject(), "contentId", contentId);
        CastUtils.put(json, "streamType", STREAM_TYPES.get(streamType));
        return CastUtils.put(json, "contentType", contentType);
    }

    static MediaInfo fromJson(JSONObject json) {
        // An unknown streamType name falls back to NONE here, whereas Play services' MediaInfo
        // gives STREAM_TYPE_INVALID (-1) for it.
        int streamType = Math.max(0, STREAM_TYPES.indexOf(json.optString("streamType")));
        return new MediaInfo(json.optString("contentId"), streamType, json.optString("contentType", null));
    }

    public static final class Builder {
        private final String contentId;
        private int streamType = STREAM_TYPE_NONE;
        private String contentType;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(contentId, streamType, contentType);
        }
    }
}
