package unnamed;

import java.util.EnumSet;
import java.util.Set;

// Picks the renderer for the text subtitles. The player's text output shows every kind, moved by the
// delay in the caption layout; the cue tree is used only when it is asked for, never for live,
// transcoded or audio-only media.
public final class SubtitleRendererSelector {
    public static final Set<SubtitleRendererType> VALUES = EnumSet.allOf(SubtitleRendererType.class);

    public static SubtitleRendererType select(boolean live, boolean transcoded, String mediaType, int externalCount,
            long delayMs, boolean customRequested, boolean externalOnly) {
        if (live || transcoded || "audio".equals(mediaType) || !customRequested) {
            return SubtitleRendererType.NATIVE;
        }
        return externalOnly || externalCount > 0 ? SubtitleRendererType.CUSTOM_TREE : SubtitleRendererType.NATIVE;
    }
}
