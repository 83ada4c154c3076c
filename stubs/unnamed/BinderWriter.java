// Stands in for Play services' parcel helper: writeStrongBinder writes a binder.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class BinderWriter {
    private BinderWriter() {}

    public static void writeStrongBinder(Parcel parcel, Object binder) {
        parcel.writeStrongBinder((IBinder) binder);
    }
}
