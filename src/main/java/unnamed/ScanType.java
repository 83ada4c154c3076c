/*
 * Video scan type, with UNKNOWN when neither kind is known.
 */
package unnamed;

public enum ScanType {
    UNKNOWN,
    PROGRESSIVE,
    INTERLACED
}
