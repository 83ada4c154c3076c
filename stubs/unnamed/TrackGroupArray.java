// Stands in for the media engine's array of a period's track groups.
package unnamed;

public final class TrackGroupArray {
}
