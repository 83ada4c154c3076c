// Stands in for the app's native (JNI) Dolby Vision RPU converter; the native library is not bundled, so no NAL is converted.
package org.moonfin.nativevideo;

public final class DoviRpu {
    public static final DoviRpu INSTANCE = new DoviRpu();

    public byte[] convertP7NalToP8(byte[] nal, int offset, int length) {
        return null;
    }
}
