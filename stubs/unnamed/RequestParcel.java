// Stands in for a renamed Play services request parcelable: its values, written in order.
package unnamed;

import android.os.Parcel;

public class RequestParcel {
    public final String value;

    public RequestParcel(String value) {
        this.value = value;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
