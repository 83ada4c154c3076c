package unnamed;

import java.util.Objects;

// Identifies a timeline period; two ids are equal when index, kind and uid are.
public final class PeriodId {
    public final int index;
    public final Object kind;
    public final Object uid;

    public PeriodId(int index, Object kind, Object uid) {
        this.index = index;
        this.kind = kind;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId id = (PeriodId) other;
        return index == id.index && Objects.equals(kind, id.kind) && Objects.equals(uid, id.uid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(index, kind, uid);
    }
}
