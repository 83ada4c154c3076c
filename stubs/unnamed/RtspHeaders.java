// Stands in for Media3's RtspHeaders.
package unnamed;

public final class RtspHeaders {}
