/*
 * A parcelable key made of a string plus a string-to-string map. Equality and hashing use both
 * parts. `writeToParcel` writes the key, the map size, then each key/value pair in the map's
 * iteration order, so whatever reads it back through CREATOR must follow that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class ExtrasKey implements Parcelable {
    @Deprecated
    public static final Parcelable.Creator<ExtrasKey> CREATOR = new TypedCreator(21);
    public final String key;
    public final Map<String, String> extras;

    public ExtrasKey(String key, Map<String, String> extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtrasKey)) {
            return false;
        }
        ExtrasKey other = (ExtrasKey) obj;
        return Checks.areEqual(this.key, other.key) && Checks.areEqual(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException on a null key or map. Key "a" with an empty map gives 97*31
        // + 0 = 3007.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        Map<String, String> map = this.extras;
        // The count goes first so a reader knows how many string pairs follow.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }
}
