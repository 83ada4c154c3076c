// Stand-in for Play services' WebImage (renamed): an image URL with its size, parcelled as fields 2 to 4.
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class ImageItem implements Parcelable {
    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            Uri url = null;
            int width = 0;
            int height = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                case 2:
                    url = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    width = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    height = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                }
            }
            ParcelReader.ensureAtEnd(end, parcel);
            return new ImageItem(url, width, height);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
    private final Uri url;
    private final int width;
    private final int height;

    /**
     * No checks here, whereas Play services' WebImage rejects a null URL or a negative width or
     * height.
     */
    public ImageItem(Uri url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, url, flags);
        ParcelWriter.writeInt(parcel, 3, width);
        ParcelWriter.writeInt(parcel, 4, height);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private List<Object> values() {
        return Arrays.asList(url, width, height);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageItem && values().equals(((ImageItem) other).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
