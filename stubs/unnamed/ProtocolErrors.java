// Stand-in for OkHttp's HTTP/2 protocol error, an IOException thrown unchecked as Kotlin does.
package unnamed;

import java.io.IOException;

public final class ProtocolErrors {
    public static void raise(String message) {
        ProtocolErrors.<RuntimeException>sneaky(new IOException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
