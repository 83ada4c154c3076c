package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.CastUtils;

import unnamed.ParcelReader;

public final class zzde implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        MediaLoadRequestData loadRequestData = null;
        String customDataJson = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    ParcelReader.skipField(header, parcel);
                } else {
                    customDataJson = ParcelReader.readString(header, parcel);
                }
            } else {
                loadRequestData = (MediaLoadRequestData)ParcelReader.readParcelable(parcel, header, MediaLoadRequestData.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new SessionState(loadRequestData, CastUtils.jsonStringToJsonObject(customDataJson));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionState[size];
    }
}
