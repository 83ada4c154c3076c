// Stands in for the media engine's AudioOffloadPreferences value type.
package unnamed;

public final class AudioOffloadPrefs {
    public static final AudioOffloadPrefs DEFAULT = new AudioOffloadPrefs(new AudioOffloadPrefsBuilder());
    public final int offloadMode;
    public final boolean gaplessSupportRequired;
    public final boolean speedChangeSupportRequired;

    public AudioOffloadPrefs(AudioOffloadPrefsBuilder builder) {
        this.offloadMode = builder.offloadMode;
        this.gaplessSupportRequired = builder.gaplessSupportRequired;
        this.speedChangeSupportRequired = builder.speedChangeSupportRequired;
    }
}
