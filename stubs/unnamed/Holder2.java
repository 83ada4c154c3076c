// Stands in for a three-slot holder kept as merged static state.
package unnamed;

public final class Holder2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public Holder2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
