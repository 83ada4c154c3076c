// Stands in for the audio capability check: whether a format plays as passthrough on the current route.
package unnamed;

public interface PassthroughSupport {
    boolean d(Format format);
}
