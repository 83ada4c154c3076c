// Stands in for the media engine's ExtractorsFactory: where a progressive source gets its container extractors.
package unnamed;

public interface VideoExtractorsFactory {
}
