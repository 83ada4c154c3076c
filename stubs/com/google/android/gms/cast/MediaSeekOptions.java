// Stand-in for Play services' MediaSeekOptions: where a seek goes and how playback resumes.
package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * Unlike the real class, this stub has no seek-to-infinite flag.
 */
public final class MediaSeekOptions {
    private final long position;
    private final int resumeState;
    private final JSONObject customData;

    MediaSeekOptions(long position, int resumeState, JSONObject customData) {
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }

    public long getPosition() {
        return position;
    }

    public int getResumeState() {
        return resumeState;
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public static final class Builder {
        private long position;
        private int resumeState;
        private JSONObject customData;

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setResumeState(int resumeState) {
            this.resumeState = resumeState;
            return this;
        }

        public Builder setCustomData(JSONObject customData) {
            this.customData = customData;
            return this;
        }

        public MediaSeekOptions build() {
            return new MediaSeekOptions(position, resumeState, customData);
        }
    }
}
