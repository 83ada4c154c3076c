// Stand-in for Play services' SafeParcelReader (renamed, with its callers' argument orders). A field starts with an
// int header: the field id in the low 16 bits, the size in the high 16 bits, or in the next int when those are 0xffff.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class ParcelReader {
    private ParcelReader() {}

    private static int readSize(int header, Parcel parcel) {
        return (header & 0xffff0000) != 0xffff0000 ? header >>> 16 : parcel.readInt();
    }

    private static <T> T readField(int header, Parcel parcel, Function<Parcel, T> read) {
        int size = readSize(header, parcel);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        T value = read.apply(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static int readHeader(Parcel parcel) {
        // Unlike SafeParcelReader, the header's field id is not checked against the object header
        // id, and the end is not checked against the parcel size.
        int size = readSize(parcel.readInt(), parcel);
        return parcel.dataPosition() + size;
    }

    public static void ensureSize(Parcel parcel, int header, int required) {
        int size = readSize(header, parcel);
        if (size != required) {
            throw new IllegalStateException("Expected size " + required + " got " + size);
        }
    }

    public static int readInt(int header, Parcel parcel) {
        ensureSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static Boolean readBooleanObject(int header, Parcel parcel) {
        return readField(header, parcel, p -> p.readInt() != 0);
    }

    public static String readString(int header, Parcel parcel) {
        return readField(header, parcel, Parcel::readString);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(header, parcel, creator::createFromParcel);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return readField(header, parcel, p -> p.createTypedArrayList(creator));
    }

    public static ArrayList readStringList(int header, Parcel parcel) {
        return readField(header, parcel, Parcel::createStringArrayList);
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            // SafeParcelReader throws its own ParseException for this and for size mismatches.
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
