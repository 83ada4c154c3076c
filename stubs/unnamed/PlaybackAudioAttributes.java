// Stands in for the media engine's AudioAttributes value type.
package unnamed;

import java.util.Objects;

public final class PlaybackAudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    public final boolean isContentSpatialized;
    public final boolean handleAudioFocus;

    public PlaybackAudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy,
            int spatializationBehavior, boolean isContentSpatialized, boolean handleAudioFocus) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
        this.isContentSpatialized = isContentSpatialized;
        this.handleAudioFocus = handleAudioFocus;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PlaybackAudioAttributes)) {
            return false;
        }
        PlaybackAudioAttributes that = (PlaybackAudioAttributes) other;
        // Media3's AudioAttributes has neither isContentSpatialized nor handleAudioFocus and
        // compares only the other five fields.
        return contentType == that.contentType && flags == that.flags && usage == that.usage
                && allowedCapturePolicy == that.allowedCapturePolicy && spatializationBehavior == that.spatializationBehavior
                && isContentSpatialized == that.isContentSpatialized && handleAudioFocus == that.handleAudioFocus;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior, isContentSpatialized, handleAudioFocus);
    }
}
