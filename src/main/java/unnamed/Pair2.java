/*
 * Immutable serializable pair. Equality compares both components with Checks.areEqual, and the
 * hash combines the two component hashes, treating null as 0.
 */
package unnamed;

public final class Pair2 implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        if (!Checks.areEqual(this.first, other.first)) {
            return false;
        }
        return Checks.areEqual(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        // The hash is 31 times the first hash plus the second: a null first with second "a" gives
        // 0 * 31 + 97 = 97.
        int hash = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        return hash + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
