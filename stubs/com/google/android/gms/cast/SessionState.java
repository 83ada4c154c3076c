// Stand-in for Play services' SessionState: a media session to resume, parcelled as field 2 (the load request)
// and field 3 (custom data JSON).
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.ParcelWriter;

public final class SessionState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new zzde();
    private final MediaLoadRequestData loadRequestData;
    private final JSONObject customData;

    public SessionState(MediaLoadRequestData loadRequestData, JSONObject customData) {
        this.loadRequestData = loadRequestData;
        this.customData = customData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, loadRequestData, flags);
        ParcelWriter.writeString(parcel, 3, customData == null ? null : customData.toString());
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Custom data is compared here by its JSON text, so the same keys in another order count
        // as different; the real class compares the JSON values.
        return other instanceof SessionState
                && Objects.equals(loadRequestData, ((SessionState) other).loadRequestData)
                && String.valueOf(customData).equals(String.valueOf(((SessionState) other).customData));
    }

    @Override
    public int hashCode() {
        return Objects.hash(loadRequestData, String.valueOf(customData));
    }
}
