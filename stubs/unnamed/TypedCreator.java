// Stands in for Coil's MemoryCache.Key creator (kind 21): it reads back the key and extras that ExtrasKey writes.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TypedCreator implements Parcelable.Creator<ExtrasKey> {
    public final int kind;

    public TypedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final ExtrasKey createFromParcel(Parcel source) {
        String key = source.readString();
        int size = source.readInt();
        Map<String, String> extras = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++) {
            extras.put(source.readString(), source.readString());
        }
        return new ExtrasKey(key, extras);
    }

    @Override
    public final ExtrasKey[] newArray(int size) {
        return new ExtrasKey[size];
    }
}
