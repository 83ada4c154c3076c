// Stands in for the media engine's exception for input that cannot be parsed.
package unnamed;

import java.io.IOException;

public final class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createForMalformedContainer(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
