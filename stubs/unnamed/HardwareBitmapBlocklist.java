// Stands in for Coil's hardware bitmap device blocklist (no device is listed).
package unnamed;

public final class HardwareBitmapBlocklist {
    public static final boolean IS_BLOCKLISTED = false;
}
