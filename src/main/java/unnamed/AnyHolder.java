package unnamed;

/** Kind 24 holds the player view's three track-id suppliers for the sources it builds. */
public final class AnyHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AnyHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
