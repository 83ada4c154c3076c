// Stands in for Play services' parcel codec: writes a binder, or a flagged Parcelable.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodecs {
    public static void write(Parcel parcel, Object value) {
        if (value instanceof IBinder) {
            parcel.writeStrongBinder((IBinder) value);
        } else if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        }
    }
}
