// Stands in for media3's audio defaults: the attributes of movie playback.
package unnamed;

import android.media.AudioAttributes;

public final class AudioDefaults {
    public static final LazyValue attributes = new LazyValue(() -> new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());

    private AudioDefaults() {}
}
