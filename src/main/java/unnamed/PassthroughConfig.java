/*
 * Holds a passthrough mode and a codec set, and a null codec set falls back to DEFAULT_CODECS.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

// Which compressed audio codecs go to the output undecoded.
public final class PassthroughConfig {
    /**
     * The set cannot be modified, and the LinkedHashSet keeps the listed order when iterated.
     */
    public static final Set DEFAULT_CODECS = Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList("ac3", "eac3", "dts", "truehd")));
    public final PassthroughMode mode;
    public final Set codecs;

    public PassthroughConfig(PassthroughMode mode, Set codecs) {
        this.mode = mode;
        this.codecs = codecs == null ? DEFAULT_CODECS : codecs;
    }
}
