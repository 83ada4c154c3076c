package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

// Loads the secondary subtitle on the playback thread: the cues already loaded, or the file at its URL
// parsed as WebVTT or SubRip, moved by the offset; the overlay gets them on the main thread and shows
// them at the player's position. A load that is no longer the view's current one is dropped.
public final class SecondarySubtitleLoadTask implements Runnable {
    public final VideoPlayerView view;
    public final SubtitleLoadState state;
    public final SecondarySubtitle subtitle;
    public final long delayUs;
    public final long offsetUs;
    public final List cues;
    public final PlayerEngine player;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SecondarySubtitleLoadTask(VideoPlayerView view, SubtitleLoadState state, SecondarySubtitle subtitle,
            long delayUs, long offsetUs, List cues, PlayerEngine player) {
        this.view = view;
        this.state = state;
        this.subtitle = subtitle;
        this.delayUs = delayUs;
        this.offsetUs = offsetUs;
        this.cues = cues;
        this.player = player;
    }

    @Override
    public void run() {
        state.loading = true;
        List loaded;
        try {
            loaded = cues != null ? cues : load();
        } catch (IOException | RuntimeException e) {
            mainHandler.post(() -> {
                state.loading = false;
                if (view.subtitleLoadState == state) {
                    view.onSecondarySubtitleLoadFailed();
                }
            });
            return;
        }
        List moved = new ArrayList(loaded.size());
        for (Object item : loaded) {
            CuesWithTiming timed = (CuesWithTiming) item;
            moved.add(new CuesWithTiming(timed.startTimeUs + offsetUs, timed.durationUs, timed.cues));
        }
        mainHandler.post(() -> show(loaded, moved));
    }

    private List load() throws IOException {
        if (subtitle.url == null) {
            throw new IOException("Embedded secondary subtitle track " + subtitle.trackId + " has no cues to read");
        }
        byte[] data;
        try (InputStream input = view.bootDataSourceFactory.open(view.parseUri(subtitle.url))) {
            data = input.readAllBytes();
        }
        String text = new String(data, StandardCharsets.UTF_8);
        String mimeType = view.mapSubtitleCodecToMime(subtitle.codec);
        SubtitleParser parser = "text/vtt".equals(mimeType) || text.replace("\uFEFF", "").startsWith("WEBVTT")
                ? new WebvttParser() : new SubripParser();
        List parsed = new ArrayList();
        parser.parse(data, 0, data.length, OutputOptions.ALL_CUES, parsed::add);
        return parsed;
    }

    private void show(List loaded, List moved) {
        state.loading = false;
        if (view.subtitleLoadState != state || view.isDisposed) {
            return;
        }
        view.secondaryCues = loaded;
        subtitle.appliedOffsetUs = offsetUs;
        SubtitleOverlay overlay = view.secondarySubtitleOverlay;
        overlay.cues = moved;
        overlay.cueSource = subtitle;
        overlay.positionMs = player::getCurrentPosition;
        overlay.refresh();
        // The text track was switched off for the load; the selection parameters bring it back.
        view.applyTrackSelectionParameters();
    }
}
