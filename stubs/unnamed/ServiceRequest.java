// Stands in for a Play services request sent as a Parcelable.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}
}
