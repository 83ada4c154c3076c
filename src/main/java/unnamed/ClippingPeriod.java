/*
 * Wraps a MediaPeriod and moves every position between two time bases. Positions passed inward
 * have getOffset() subtracted, and positions returned by the inner period have it added back. The
 * offset is startUs, or endUs once selectTracks has enabled end clipping. selectTracks unwraps
 * ClippingSampleStream instances before delegating and wraps the streams it gets back. The class
 * acts as the inner period's callback: it forwards prepare and loading events to the callback
 * stored by prepare, and reports active-state transitions to eventListener through
 * updatePlaybackState. After invalidated is set, buffered and next-load queries return
 * Long.MIN_VALUE and loading stops.
 */
package unnamed;

public final class ClippingPeriod implements MediaPeriod, MediaPeriodCallback {
    public final MediaPeriod mediaPeriod;
    public final DefaultAllocator allocator;
    public final PlaybackListener eventListener;
    public volatile long startUs;
    public volatile Long endUs;
    public MediaPeriodCallback callback;
    public boolean clipEndEnabled;
    public boolean invalidated;
    public boolean pendingStateChange;
    public boolean hasEnabledTrack;

    public ClippingPeriod(MediaPeriod mediaPeriod, long startUs, Long endUs, DefaultAllocator allocator, PlaybackListener eventListener) {
        allocator.getClass();
        this.mediaPeriod = mediaPeriod;
        this.allocator = allocator;
        this.eventListener = eventListener;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * endUs is used only when end clipping is enabled and endUs is non-null; otherwise startUs is
     * used.
     */
    public final long getOffset() {
        if (this.clipEndEnabled) {
            Long l = this.endUs;
            if (l != null) {
                return l.longValue();
            }
        }
        return this.startUs;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        seekParameters.getClass();
        long offset = getOffset();
        // Example: with an offset of 2000000 and a position of 5000000, the inner period is asked
        // about 3000000. If it adjusts that to 2900000, this method returns 4900000.
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs - offset, seekParameters) + offset;
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        mediaPeriod.getClass();
        MediaPeriodCallback callback = this.callback;
        if (callback != null) {
            // The wrapper is passed instead of the inner period, so the outer callback only ever
            // sees this object.
            callback.onPrepared(this);
        }
    }

    @Override
    public final long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        selections.getClass();
        mayRetainStreamFlags.getClass();
        streams.getClass();
        // End clipping is enabled only when endUs is set and the last selection is non-null. An
        // empty selections array disables it.
        this.clipEndEnabled = this.endUs != null && (selections.length == 0 ? null : selections[selections.length - 1]) != null;
        long offset = getOffset();
        SampleStream[] sampleStreams = new SampleStream[streams.length];
        // Each outer stream is mapped to the inner stream it wraps. Streams that are not
        // ClippingSampleStream instances reach the inner period as null.
        for (int i = 0; i < streams.length; i++) {
            SampleStream sampleStream = streams[i];
            ClippingSampleStream clippingSampleStream = sampleStream instanceof ClippingSampleStream ? (ClippingSampleStream) sampleStream : null;
            sampleStreams[i] = clippingSampleStream != null ? clippingSampleStream.stream : null;
        }
        long result = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, sampleStreams, streamResetFlags, positionUs - offset);
        for (int i = 0; i < streams.length; i++) {
            SampleStream sampleStream = sampleStreams[i];
            SampleStream outerStream = streams[i];
            ClippingSampleStream clippingSampleStream = outerStream instanceof ClippingSampleStream ? (ClippingSampleStream) outerStream : null;
            // If the inner period cleared a slot, the outer slot becomes null. A matching wrapper
            // is reused, and a new or changed inner stream gets a fresh wrapper, which also resets
            // invalidated. The ClipCallback is attached only when end clipping is enabled.
            if (sampleStream == null) {
                clippingSampleStream = null;
            } else if (clippingSampleStream == null || clippingSampleStream.stream != sampleStream) {
                this.invalidated = false;
                clippingSampleStream = new ClippingSampleStream(sampleStream, this.clipEndEnabled ? new ClipCallback(1, this) : null, new ActionTask(26, this));
            }
            streams[i] = clippingSampleStream;
        }
        // hasEnabledTrack is true when the inner period kept at least one stream.
        boolean anyStream = false;
        for (SampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                anyStream = true;
                break;
            }
        }
        this.hasEnabledTrack = anyStream;
        updatePlaybackState(this.mediaPeriod.getNextLoadPositionUs());
        return result + offset;
    }

    public final void updatePlaybackState(long nextLoadPositionUs) {
        // The period counts as active only when a track is enabled, it is not invalidated, and the
        // inner period still has data to load. The listener fires only when this value changes.
        boolean shouldBeActive = (!this.hasEnabledTrack || this.invalidated || nextLoadPositionUs == Long.MIN_VALUE) ? false : true;
        if (this.pendingStateChange == shouldBeActive) {
            return;
        }
        this.pendingStateChange = shouldBeActive;
        this.eventListener.onStateChanged();
    }

    @Override
    public final long getBufferedPositionUs() {
        if (!this.invalidated) {
            long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
            // Long.MIN_VALUE is returned as is, because adding the offset would corrupt that
            // marker.
            if (bufferedPositionUs != Long.MIN_VALUE) {
                return getOffset() + bufferedPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void maybeThrowPrepareError() {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final boolean isLoading() {
        return !this.invalidated && this.mediaPeriod.isLoading();
    }

    @Override
    public final long seekToUs(long positionUs) {
        long offset = getOffset();
        long result = this.mediaPeriod.seekToUs(positionUs - offset) + offset;
        // A seek can change the next load position, so the active state is re-evaluated
        // afterwards.
        updatePlaybackState(this.mediaPeriod.getNextLoadPositionUs());
        return result;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        this.mediaPeriod.discardBuffer(positionUs - getOffset());
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader loader) {
        ((MediaPeriod) loader).getClass();
        updatePlaybackState(this.mediaPeriod.getNextLoadPositionUs());
        SequenceableLoaderCallback callback = this.callback;
        if (callback != null) {
            callback.onContinueLoadingRequested(this);
        }
    }

    @Override
    public final long readDiscontinuity() {
        // The inner period's result is read and discarded; this method returns a fixed value in
        // every case.
        this.mediaPeriod.readDiscontinuity();
        return -9223372036854775807L;
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        // The callback is stored before delegating, so an onPrepared call made by the inner period
        // during prepare is forwarded.
        this.callback = callback;
        this.mediaPeriod.prepare(this, positionUs - getOffset());
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        TrackGroupArray trackGroups = this.mediaPeriod.getTrackGroups();
        trackGroups.getClass();
        return trackGroups;
    }

    @Override
    public final boolean continueLoading(LoadParameters loadParameters) {
        if (!this.invalidated) {
            LoadParametersBuilder builder = loadParameters.buildUpon();
            // The playback position is moved into the inner time base by rebuilding the load
            // parameters.
            builder.playbackPositionUs = loadParameters.playbackPositionUs - getOffset();
            if (this.mediaPeriod.continueLoading(new LoadParameters(builder))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        if (!this.invalidated) {
            long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
            // Each next-load query also refreshes the active state.
            updatePlaybackState(nextLoadPositionUs);
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                return getOffset() + nextLoadPositionUs;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs - getOffset());
    }
}
