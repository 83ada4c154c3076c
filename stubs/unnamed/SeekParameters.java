// Stands in for the media engine's seek parameters (how far a seek may move to reach a sync point).
package unnamed;

public final class SeekParameters {
}
