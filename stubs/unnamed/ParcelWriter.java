// Stand-in for Play services' SafeParcelWriter: writes the field layout that ParcelReader reads; null fields are left out.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

public final class ParcelWriter {
    public static final int OBJECT_HEADER = 20293;

    private ParcelWriter() {}

    public static int beginObjectHeader(Parcel parcel) {
        parcel.writeInt(0xffff0000 | OBJECT_HEADER);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeField(Parcel parcel, int id, Object value, Consumer<Parcel> write) {
        // SafeParcelWriter's writers take a writeNull flag that writes an empty field for null;
        // here a null value is always skipped.
        if (value != null) {
            parcel.writeInt(0xffff0000 | id);
            parcel.writeInt(0);
            int start = parcel.dataPosition();
            write.accept(parcel);
            finishObjectHeader(parcel, start);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(4 << 16 | id);
        parcel.writeFloat(value);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value != null) {
            writeInt(parcel, id, value ? 1 : 0);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        writeField(parcel, id, value, p -> p.writeString(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        writeField(parcel, id, value, p -> value.writeToParcel(p, flags));
    }

    public static void writeTypedList(Parcel parcel, int id, List<? extends Parcelable> value) {
        writeField(parcel, id, value, p -> p.writeTypedList(value));
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        writeField(parcel, id, value, p -> p.writeStringList(value));
    }
}
