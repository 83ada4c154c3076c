// Stands in for the media engine's AudioSink.WriteException: the platform AudioTrack's error code.
package unnamed;

public final class AudioTrackException extends Exception {
    public final int errorCode;

    public AudioTrackException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
