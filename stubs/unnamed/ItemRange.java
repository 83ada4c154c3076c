// Stands in for the media engine's MediaItem.ClippingConfiguration (unclipped).
package unnamed;

public final class ItemRange {
    public final long startPositionMs = 0L;
    public final long endPositionMs = Long.MIN_VALUE;
    public final boolean relativeToDefaultPosition = false;
}
