package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ImageItem;
import unnamed.ParcelReader;

public final class zzd implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String applicationId = null;
        String name = null;
        ArrayList images = null;
        ArrayList namespaces = null;
        String senderAppIdentifier = null;
        Uri senderAppLaunchUrl = null;
        String firstDetail = null;
        String secondDetail = null;
        Boolean firstFlag = null;
        Boolean secondFlag = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case '\u0002':
                applicationId = ParcelReader.readString(header, parcel);
                break;
            case '\u0003':
                name = ParcelReader.readString(header, parcel);
                break;
            case '\u0004':
                images = ParcelReader.readTypedList(parcel, header, ImageItem.CREATOR);
                break;
            case '\u0005':
                namespaces = ParcelReader.readStringList(header, parcel);
                break;
            case '\u0006':
                senderAppIdentifier = ParcelReader.readString(header, parcel);
                break;
            case '\u0007':
                senderAppLaunchUrl = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                break;
            case '\b':
                firstDetail = ParcelReader.readString(header, parcel);
                break;
            case '\t':
                secondDetail = ParcelReader.readString(header, parcel);
                break;
            case '\n':
                firstFlag = ParcelReader.readBooleanObject(header, parcel);
                break;
            case '\u000b':
                secondFlag = ParcelReader.readBooleanObject(header, parcel);
                break;
            case '\f':
                intValue = ParcelReader.readInt(header, parcel);
                break;
            default:
                ParcelReader.skipField(header, parcel);
            }
        }

        ParcelReader.ensureAtEnd(end, parcel);
        return new ApplicationMetadata(applicationId, name, images, namespaces, senderAppIdentifier, senderAppLaunchUrl, firstDetail, secondDetail, firstFlag, secondFlag, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ApplicationMetadata[size];
    }
}
