// Stands in for the audio sink's error for audio that cannot be packed into bursts.
package unnamed;

public final class PackingException extends Exception {
    public PackingException(String message) {
        super(message);
    }
}
