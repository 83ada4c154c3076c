// Stand-in for OkHttp's Protocol.get: the index of a protocol name.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ProtocolParser {
    private static final List NAMES = Arrays.asList("http/1.0", "http/1.1", "spdy/3.1", "h2", "h2_prior_knowledge", "quic", "h3");

    public static int parse(String protocol) {
        int index = NAMES.indexOf(protocol);
        if (index < 0) {
            throw new IllegalArgumentException("Unexpected protocol: " + protocol);
        }
        return index;
    }
}
