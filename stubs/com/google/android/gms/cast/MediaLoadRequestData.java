// Stand-in for Play services' MediaLoadRequestData: what a LOAD request carries, as JSON and as a parcel whose
// field 2 is that JSON.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class MediaLoadRequestData implements Parcelable {
    public static final Parcelable.Creator<MediaLoadRequestData> CREATOR = new Parcelable.Creator<MediaLoadRequestData>() {
        @Override
        public MediaLoadRequestData createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            String json = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) {
                    json = ParcelReader.readString(header, parcel);
                } else {
                    ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return fromJson(CastUtils.jsonStringToJsonObject(json));
        }

        @Override
        public MediaLoadRequestData[] newArray(int size) {
            return new MediaLoadRequestData[size];
        }
    };
    private final MediaInfo mediaInfo;
    private final Boolean autoplay;
    private final long currentTime;
    private final long[] activeTrackIds;
    private final JSONObject customData;

    MediaLoadRequestData(MediaInfo mediaInfo, Boolean autoplay, long currentTime, long[] activeTrackIds, JSONObject customData) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    public JSONObject toJson() {
        JSONObject json = CastUtils.put(new JSONObject(), "media", mediaInfo.toJson());
        CastUtils.put(json, "autoplay", autoplay);
        CastUtils.put(json, "currentTime", currentTime / 1000.0);
        if (activeTrackIds != null) {
            JSONArray trackIds = new JSONArray();
            for (long trackId : activeTrackIds) {
                trackIds.put(trackId);
            }
            CastUtils.put(json, "activeTrackIds", trackIds);
        }
        return CastUtils.put(json, "customData", customData);
    }

    static MediaLoadRequestData fromJson(JSONObject json) {
        long[] activeTrackIds = null;
        JSONArray trackIds = json.optJSONArray("activeTrackIds");
        if (trackIds != null) {
            activeTrackIds = new long[trackIds.length()];
            for (int i = 0; i < activeTrackIds.length; i++) {
                activeTrackIds[i] = trackIds.optLong(i);
            }
        }
        Boolean autoplay = json.has("autoplay") ? json.optBoolean("autoplay") : null;
        long currentTime = Math.round(json.optDouble("currentTime", 0) * 1000);
        return new MediaLoadRequestData(MediaInfo.fromJson(json.optJSONObject("media")), autoplay, currentTime, activeTrackIds, json.optJSONObject("customData"));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, toJson().toString());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaLoadRequestData && toJson().toString().equals(((MediaLoadRequestData) other).toJson().toString());
    }

    @Override
    public int hashCode() {
        return toJson().toString().hashCode();
    }

    /**
     * Leaves autoplay null unless it is set, where Play services' builder defaults it to true.
     */
    public static final class Builder {
        private MediaInfo mediaInfo;
        private Boolean autoplay;
        private long currentTime;
        private long[] activeTrackIds;
        private JSONObject customData;

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public Builder setActiveTrackIds(long[] activeTrackIds) {
            this.activeTrackIds = activeTrackIds;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(mediaInfo, autoplay, currentTime, activeTrackIds, customData);
        }
    }
}
