// Stands in for the media engine's UnrecognizedInputFormatException: no extractor read the stream.
package unnamed;

import java.io.IOException;

public final class UnrecognizedFormatException extends IOException {
    public UnrecognizedFormatException(String message) {
        super(message);
    }
}
