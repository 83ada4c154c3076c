/*
 * Where a frame rate came from: header, measurement, server, or none.
 */
package unnamed;

public enum FrameRateSource {
    HEADER,
    MEASURED,
    SERVER_REAL,
    SERVER_AVERAGE,
    SERVER_HINT,
    NONE
}
