// Stands in for the media engine's AudioOffloadPreferences.Builder.
package unnamed;

public final class AudioOffloadPrefsBuilder {
    public int offloadMode;
    public boolean gaplessSupportRequired;
    public boolean speedChangeSupportRequired;
}
