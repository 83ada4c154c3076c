/*
 * Keeps a base position and the elapsedRealtime at which it was taken, and estimates the current
 * position by adding the time since then only while playWhenReady is set and the state is 3. The
 * state callbacks first read the position under the old state, then update it and rebase, so time
 * played before a pause is counted. Every rebase renders, and a render cancels the pending tick,
 * requests the frame in microseconds and, while playing, schedules the next tick.
 */
package unnamed;

import android.os.SystemClock;
import io.github.peerless2012.ass.AssTrack;

// Keeps the ink view drawing the libass track at the playback position: it follows the player's clock
// from its callbacks, and while playing asks for a render at each event edge (at least every 250 ms).
public final class InkRenderListener implements PlayerListener {
    public final SubtitleEngine engine;
    public final SubtitleState state;
    public final SubtitleView view;
    private long basePositionMs;
    private long baseRealtimeMs = SystemClock.elapsedRealtime();
    private boolean playWhenReady;
    /**
     * 1 until the player reports a state; only 3 counts as playing.
     */
    private int playbackState = 1;
    private final Runnable tick = this::render;

    public InkRenderListener(SubtitleEngine engine, SubtitleState state, SubtitleView view) {
        this.engine = engine;
        this.state = state;
        this.view = view;
    }

    private boolean playing() {
        return playWhenReady && playbackState == 3;
    }

    private long positionMs() {
        return basePositionMs + (playing() ? SystemClock.elapsedRealtime() - baseRealtimeMs : 0L);
    }

    private void rebase(long positionMs) {
        basePositionMs = positionMs;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        render();
    }

    public void render() {
        if (engine.handler != null) {
            engine.handler.removeCallbacks(tick);
        }
        long positionMs = positionMs();
        state.update(engine);
        view.requestRender(positionMs * 1000);
        AssTrack track = engine.track;
        if (!playing() || track == null || engine.handler == null) {
            return;
        }
        long next = Long.MAX_VALUE;
        synchronized (track) {
            for (AssTrack.Event event : track.events) {
                if (event.startMs > positionMs) {
                    next = Math.min(next, event.startMs);
                } else if (event.startMs + event.durationMs > positionMs) {
                    next = Math.min(next, event.startMs + event.durationMs);
                }
            }
        }
        if (next != Long.MAX_VALUE) {
            // Example: at 10000 ms with the next edge at 10040, the tick comes in 40 ms; with it
            // at 12000, in 250 ms.
            engine.handler.postDelayed(tick, Math.max(1L, Math.min(250L, next - positionMs)));
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        rebase(newPosition.positionMs);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        long positionMs = positionMs();
        this.playbackState = playbackState;
        rebase(positionMs);
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        long positionMs = positionMs();
        this.playWhenReady = playWhenReady;
        rebase(positionMs);
    }

    @Override
    public void onCues(TimestampedList cueGroup) {
        // The cue offset is in microseconds, so dividing by 1000 rebases in milliseconds.
        rebase(cueGroup.offset / 1000);
    }
}
