// Stands in for Play services' parcel helper (renamed): d writes a binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class jz5 {
    private jz5() {}

    public static void d(Parcel parcel, Object binder) {
        parcel.writeStrongBinder((IBinder) binder);
    }
}
