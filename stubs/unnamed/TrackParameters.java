// Stands in for the media engine's DefaultTrackSelector.Parameters: what the track selector prefers, overrides or disables.
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * A null builder gives empty overrides, disabled types and languages, with only
 * allowInvalidateSelections true; the language arrays stay shared with the builder, unlike
 * media3's immutable lists.
 */
public final class TrackParameters {
    public static final TrackParameters DEFAULT = new TrackParameters(null);
    public final Map<TrackGroupInfo, SelectionOverride> overrides;
    public final Set<Integer> disabledTrackTypes;
    public final String[] preferredAudioLanguages;
    public final String[] preferredTextLanguages;
    public final boolean selectUndeterminedText;
    public final boolean disableTextSelection;
    public final boolean limitEnabled;
    public final boolean allowInvalidateSelections;
    public final Object audioOffloadPreferences;

    public TrackParameters(TrackParametersBuilder builder) {
        this.overrides = builder == null ? Map.of() : Map.copyOf(builder.overrides);
        this.disabledTrackTypes = builder == null ? Set.of() : Set.copyOf(builder.disabledTrackTypes);
        this.preferredAudioLanguages = builder == null ? new String[0] : builder.preferredAudioLanguages;
        this.preferredTextLanguages = builder == null ? new String[0] : builder.preferredTextLanguages;
        this.selectUndeterminedText = builder != null && builder.selectUndeterminedText;
        this.disableTextSelection = builder != null && builder.disableTextSelection;
        this.limitEnabled = builder != null && builder.limitEnabled;
        this.allowInvalidateSelections = builder == null || builder.allowInvalidateSelections;
        this.audioOffloadPreferences = builder == null ? null : builder.audioOffloadPreferences;
    }
}
