// Stands in for the media engine's extractor output, which hands out one sample output a track.
package unnamed;

public interface ExtractorOutput {
    SampleOutput track(int id, int type);

    void endTracks();

    void seekMap(IndexSeekMap seekMap);
}
