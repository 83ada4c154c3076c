// Stands in for the media engine's holder of the position an extractor asks to read from next.
package unnamed;

public final class PositionHolder {
    public long position;
}
