// Stands in for the media engine's DefaultExtractorsFactory settings.
package unnamed;

public final class ExtractorsFactoryConfig {
    public boolean constantBitrateSeekingEnabled;
    public boolean constantBitrateSeekingAlwaysEnabled;
}
