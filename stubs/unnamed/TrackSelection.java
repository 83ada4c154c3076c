// Stands in for the media engine's selection of tracks within one track group.
package unnamed;

public interface TrackSelection {
}
