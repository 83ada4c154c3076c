package unnamed;

import io.github.peerless2012.ass.AssTrack;

/** The subtitle selection state. A track picked while rendering is handed to the engine at its next render. */
public class SubtitleState {
    public volatile AssTrack pendingTrack;

    public void update(SubtitleEngine engine) {
        AssTrack track = pendingTrack;
        if (track != null) {
            engine.setTrack(track);
            pendingTrack = null;
        }
    }
}
