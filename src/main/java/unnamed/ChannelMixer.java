package unnamed;

import java.util.HashMap;
import java.util.Map;

// The mixing matrix the audio output uses for each input channel count.
public final class ChannelMixer {
    public final Map matrices = new HashMap();
}
