// Stand-in for Play services' TextTrackStyle: a caption style, parcelled as fields 2 to 13.
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.ParcelWriter;

public final class TextTrackStyle implements Parcelable {
    public static final Parcelable.Creator CREATOR = new zzdf();
    private final float fontScale;
    private final int foregroundColor;
    private final int backgroundColor;
    private final int edgeType;
    private final int edgeColor;
    private final int windowType;
    private final int windowColor;
    private final int windowCornerRadius;
    private final String fontFamily;
    private final int fontGenericFamily;
    private final int fontStyle;
    private final String customDataJson;

    /**
     * Unlike the real class, which starts from defaults and has a setter and a getter for each
     * value, this stub takes every value once here and has no getters.
     */
    public TextTrackStyle(float fontScale, int foregroundColor, int backgroundColor, int edgeType, int edgeColor, int windowType, int windowColor, int windowCornerRadius, String fontFamily, int fontGenericFamily, int fontStyle, String customDataJson) {
        this.fontScale = fontScale;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.windowType = windowType;
        this.windowColor = windowColor;
        this.windowCornerRadius = windowCornerRadius;
        this.fontFamily = fontFamily;
        this.fontGenericFamily = fontGenericFamily;
        this.fontStyle = fontStyle;
        this.customDataJson = customDataJson;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeFloat(parcel, 2, fontScale);
        ParcelWriter.writeInt(parcel, 3, foregroundColor);
        ParcelWriter.writeInt(parcel, 4, backgroundColor);
        ParcelWriter.writeInt(parcel, 5, edgeType);
        ParcelWriter.writeInt(parcel, 6, edgeColor);
        ParcelWriter.writeInt(parcel, 7, windowType);
        ParcelWriter.writeInt(parcel, 8, windowColor);
        ParcelWriter.writeInt(parcel, 9, windowCornerRadius);
        ParcelWriter.writeString(parcel, 10, fontFamily);
        ParcelWriter.writeInt(parcel, 11, fontGenericFamily);
        ParcelWriter.writeInt(parcel, 12, fontStyle);
        ParcelWriter.writeString(parcel, 13, customDataJson);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private List<Object> values() {
        return Arrays.asList(fontScale, foregroundColor, backgroundColor, edgeType, edgeColor, windowType, windowColor, windowCornerRadius, fontFamily, fontGenericFamily, fontStyle, customDataJson);
    }

    /**
     * Custom data is compared as exact JSON text, so key order matters here; the real class
     * compares the JSON values.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof TextTrackStyle && values().equals(((TextTrackStyle) other).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
