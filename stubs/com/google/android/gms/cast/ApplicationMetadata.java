// Stand-in for Play services' ApplicationMetadata: the running receiver app, parcelled as fields 2 to 12.
package com.google.android.gms.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.ImageItem;
import unnamed.ParcelWriter;

/**
 * Unlike Play services' ApplicationMetadata, which offers getters such as getApplicationId and
 * getName, this stub exposes its fields only through parcelling, equals and hashCode.
 */
public final class ApplicationMetadata implements Parcelable {
    public static final Parcelable.Creator CREATOR = new zzd();
    private final String applicationId;
    private final String name;
    private final List<ImageItem> images;
    private final List<String> namespaces;
    private final String senderAppIdentifier;
    private final Uri senderAppLaunchUrl;
    private final String firstDetail;
    private final String secondDetail;
    private final Boolean firstFlag;
    private final Boolean secondFlag;
    private final int intValue;

    public ApplicationMetadata(String applicationId, String name, List<ImageItem> images, List<String> namespaces, String senderAppIdentifier, Uri senderAppLaunchUrl, String firstDetail, String secondDetail, Boolean firstFlag, Boolean secondFlag, int intValue) {
        this.applicationId = applicationId;
        this.name = name;
        this.images = images;
        this.namespaces = namespaces;
        this.senderAppIdentifier = senderAppIdentifier;
        this.senderAppLaunchUrl = senderAppLaunchUrl;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.intValue = intValue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 2, applicationId);
        ParcelWriter.writeString(parcel, 3, name);
        ParcelWriter.writeTypedList(parcel, 4, images);
        ParcelWriter.writeStringList(parcel, 5, namespaces);
        ParcelWriter.writeString(parcel, 6, senderAppIdentifier);
        ParcelWriter.writeParcelable(parcel, 7, senderAppLaunchUrl, flags);
        ParcelWriter.writeString(parcel, 8, firstDetail);
        ParcelWriter.writeString(parcel, 9, secondDetail);
        ParcelWriter.writeBooleanObject(parcel, 10, firstFlag);
        ParcelWriter.writeBooleanObject(parcel, 11, secondFlag);
        ParcelWriter.writeInt(parcel, 12, intValue);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private List<Object> values() {
        return Arrays.asList(applicationId, name, images, namespaces, senderAppIdentifier, senderAppLaunchUrl, firstDetail, secondDetail, firstFlag, secondFlag, intValue);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ApplicationMetadata && values().equals(((ApplicationMetadata) other).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
