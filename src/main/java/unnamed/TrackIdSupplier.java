package unnamed;

import java.util.function.Consumer;

// What a source reports about its video (kind 0 the size, 1 the MIME type, 2 a cadence sample)
// goes to the view under the track id the source was built for (DispatchRunnable kinds 7 to 9).
public final class TrackIdSupplier implements Consumer<Object> {
    public final VideoPlayerView view;
    public final int trackId;
    public final int kind;

    public TrackIdSupplier(VideoPlayerView view, int trackId, int kind) {
        this.view = view;
        this.trackId = trackId;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        view.mainHandler.post(new DispatchRunnable(view, value, trackId, 7 + kind));
    }
}
