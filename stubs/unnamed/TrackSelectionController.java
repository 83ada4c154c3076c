// Stands in for the media engine's DefaultTrackSelector, with the app's secondary text selection:
// picks each type's tracks from the parameters and tells the player when they change.
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Maps the groups to renderers by type, then selects audio, video and text in that order with a
 * short score instead of media3's per-track evaluation, and adds the secondary text override on
 * top.
 */
public final class TrackSelectionController {
    public final Context context;
    public TrackParameters parameters = TrackParameters.DEFAULT;
    public PlayerInternal playerInternal;
    public MappedTracks mappedTrackInfo;
    public SelectionOverride secondaryTextOverride;
    public boolean customSubtitlesActive;
    public boolean textRenderingActivated;
    private TrackGroups selection = TrackGroups.EMPTY;

    public TrackSelectionController(Context context) {
        this.context = context;
    }

    public TrackParameters getParameters() {
        return parameters;
    }

    /**
     * Invalidates on every call, while media3's DefaultTrackSelector invalidates only when the new
     * parameters differ from the current ones.
     */
    public void setParameters(TrackParameters parameters) {
        this.parameters = parameters;
        invalidate();
    }

    public void setParameters(TrackParametersBuilder builder) {
        setParameters(new TrackParameters(builder));
    }

    public void setSecondaryTextOverride(SelectionOverride override) {
        secondaryTextOverride = override;
        invalidate();
    }

    public boolean isSecondarySelection(TrackGroupInfo group, int trackIndex) {
        SelectionOverride override = secondaryTextOverride;
        return override != null && override.group == group && override.trackIndices.contains(trackIndex);
    }

    public boolean isTrackSelected(TrackGroupInfo group, int trackIndex) {
        for (TrackGroupSelection selected : selection.groups) {
            if (selected.group == group) {
                return selected.trackSelected[trackIndex];
            }
        }
        return false;
    }

    public void invalidate() {
        if (playerInternal != null) {
            playerInternal.handler.sendEmptyMessage(PlayerInternal.MSG_TRACK_SELECTION_INVALIDATED);
        }
    }

    public TrackGroups selectTracks(Renderer[] renderers, List<TrackGroupInfo> groups) {
        int[] types = new int[renderers.length];
        TrackGroupArray[] mapped = new TrackGroupArray[renderers.length];
        for (int r = 0; r < renderers.length; r++) {
            types[r] = renderers[r].getTrackType();
            ArrayList<TrackGroupInfo> ofType = new ArrayList<>();
            for (TrackGroupInfo group : groups) {
                if (group.type == types[r]) {
                    ofType.add(group);
                }
            }
            mapped[r] = new TrackGroupArray(ofType.toArray(new TrackGroupInfo[0]));
        }
        mappedTrackInfo = new MappedTracks(types, mapped);
        ArrayList<TrackGroupSelection> result = new ArrayList<>();
        for (TrackGroupInfo group : groups) {
            result.add(new TrackGroupSelection(group, new boolean[group.length]));
        }
        for (int type = 1; type <= 3; type++) {
            select(type, result);
        }
        for (TrackGroupSelection group : result) {
            for (int i = 0; i < group.length; i++) {
                group.trackSelected[i] |= isSecondarySelection(group.group, i);
            }
        }
        selection = new TrackGroups(result);
        return selection;
    }

    private void select(int type, List<TrackGroupSelection> groups) {
        TrackParameters parameters = this.parameters;
        if (parameters.disabledTrackTypes.contains(type) || (type == 3 && parameters.disableTextSelection)) {
            return;
        }
        for (TrackGroupSelection group : groups) {
            SelectionOverride override = parameters.overrides.get(group.group);
            if (override != null && group.group.type == type) {
                for (int index : override.trackIndices) {
                    group.trackSelected[index] = true;
                }
                return;
            }
        }
        TrackGroupSelection best = null;
        int bestScore = 0;
        for (TrackGroupSelection group : groups) {
            if (group.group.type != type) {
                continue;
            }
            Format format = group.getFormat(0);
            String[] preferred = type == 1 ? parameters.preferredAudioLanguages : parameters.preferredTextLanguages;
            int score = type == 3 ? 0 : 1;
            for (int i = 0; i < preferred.length; i++) {
                if (sameLanguage(preferred[i], format.language)) {
                    score = Math.max(score, 100 - i);
                }
            }
            if ((format.selectionFlags & 3) != 0) {
                score = Math.max(score, 2);
            }
            if (type == 3 && parameters.selectUndeterminedText && (format.language == null || "und".equals(format.language))) {
                score = Math.max(score, 1);
            }
            if (score > bestScore) {
                best = group;
                bestScore = score;
            }
        }
        if (best != null) {
            // Selects only the first track of the chosen audio or text group and every track of
            // the chosen video group, where media3 scores each track on its own.
            for (int i = 0; i < (type == 2 ? best.length : 1); i++) {
                best.trackSelected[i] = true;
            }
        }
    }

    private static boolean sameLanguage(String preferred, String language) {
        return preferred != null && language != null
                && preferred.split("-")[0].toLowerCase(Locale.ROOT).equals(language.split("-")[0].toLowerCase(Locale.ROOT));
    }
}
