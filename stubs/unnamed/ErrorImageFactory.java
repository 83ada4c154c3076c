// Stands in for Coil's error image source of a request.
package unnamed;

public final class ErrorImageFactory {}
