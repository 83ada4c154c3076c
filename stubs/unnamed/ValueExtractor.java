// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor.
package unnamed;

public interface ValueExtractor {
    String extract(Object context);
}
