// Stands in for the media engine's DefaultTrackSelector.Parameters.Builder.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Copies the parameters' overrides and disabled types, so edits leave those parameters untouched;
 * the language setters keep the passed array as it is, where media3 normalises each code into an
 * immutable list.
 */
public final class TrackParametersBuilder {
    public final HashMap<TrackGroupInfo, SelectionOverride> overrides;
    public final HashSet<Integer> disabledTrackTypes;
    public String[] preferredAudioLanguages;
    public String[] preferredTextLanguages;
    public boolean selectUndeterminedText;
    public boolean disableTextSelection;
    public boolean limitEnabled;
    public boolean allowInvalidateSelections;
    public Object audioOffloadPreferences;

    public TrackParametersBuilder(TrackParameters parameters) {
        this.overrides = new HashMap<>(parameters.overrides);
        this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
        this.preferredAudioLanguages = parameters.preferredAudioLanguages;
        this.preferredTextLanguages = parameters.preferredTextLanguages;
        this.selectUndeterminedText = parameters.selectUndeterminedText;
        this.disableTextSelection = parameters.disableTextSelection;
        this.limitEnabled = parameters.limitEnabled;
        this.allowInvalidateSelections = parameters.allowInvalidateSelections;
        this.audioOffloadPreferences = parameters.audioOffloadPreferences;
    }

    public TrackParametersBuilder clearOverrides() {
        overrides.clear();
        return this;
    }

    public TrackParametersBuilder clearOverridesOfType(int trackType) {
        overrides.keySet().removeIf(group -> group.type == trackType);
        return this;
    }

    public TrackParametersBuilder setPreferredAudioLanguages(String... languages) {
        preferredAudioLanguages = languages;
        return this;
    }

    public TrackParametersBuilder setPreferredTextLanguages(String... languages) {
        preferredTextLanguages = languages;
        return this;
    }

    public TrackParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }
}
