package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;

public final class zzdf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        String fontFamily = null;
        String customDataJson = null;
        int foregroundColor = 0;
        int backgroundColor = 0;
        int edgeType = 0;
        int edgeColor = 0;
        int windowType = 0;
        int windowColor = 0;
        int windowCornerRadius = 0;
        int fontGenericFamily = 0;
        int fontStyle = 0;
        float fontScale = 0.0F;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case '\u0002':
                ParcelReader.ensureSize(parcel, header, 4);
                fontScale = parcel.readFloat();
                break;
            case '\u0003':
                foregroundColor = ParcelReader.readInt(header, parcel);
                break;
            case '\u0004':
                backgroundColor = ParcelReader.readInt(header, parcel);
                break;
            case '\u0005':
                edgeType = ParcelReader.readInt(header, parcel);
                break;
            case '\u0006':
                edgeColor = ParcelReader.readInt(header, parcel);
                break;
            case '\u0007':
                windowType = ParcelReader.readInt(header, parcel);
                break;
            case '\b':
                windowColor = ParcelReader.readInt(header, parcel);
                break;
            case '\t':
                windowCornerRadius = ParcelReader.readInt(header, parcel);
                break;
            case '\n':
                fontFamily = ParcelReader.readString(header, parcel);
                break;
            case '\u000b':
                fontGenericFamily = ParcelReader.readInt(header, parcel);
                break;
            case '\f':
                fontStyle = ParcelReader.readInt(header, parcel);
                break;
            case '\r':
                customDataJson = ParcelReader.readString(header, parcel);
                break;
            default:
                ParcelReader.skipField(header, parcel);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new TextTrackStyle(fontScale, foregroundColor, backgroundColor, edgeType, edgeColor, windowType, windowColor, windowCornerRadius, fontFamily, fontGenericFamily, fontStyle, customDataJson);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextTrackStyle[size];
    }
}
