/*
 * Tracks a candidate video track and frame rate over time and derives an expiry time from it.
 * update() drops unusable or AudioMediaUtils-matched rates and restarts the candidate when the
 * rate or track changes. Otherwise it extends the first and last marks through record(). expiry()
 * reads candidateTime together with lastSeen and lastValue, which are not assigned in this class.
 */
package unnamed;

public final class SignalHistory {
    public boolean enabled;
    public SignalFrame candidate;
    public long candidateTime;
    public PlaybackPosition first;
    public long lastSeen;
    public Long lastValue;
    public PlaybackPosition last;
    public boolean disabled;

    /**
     * Leaves enabled, disabled, lastSeen and lastValue untouched; only the candidate and its marks
     * are dropped.
     */
    public final void reset() {
        this.candidate = null;
        this.candidateTime = 0;
        this.first = null;
        this.last = null;
    }

    public final boolean isRecent(long time) {
        // True within 15 seconds of lastSeen: lastSeen 50000 and time 64000 gives 14000. Times
        // before lastSeen also count, and the result is false whenever disabled is set.
        return !this.disabled && time - this.lastSeen <= 15000;
    }

    public final Long expiry() {
        if (!this.enabled || this.candidate == null) {
            return null;
        }
        if (isRecent(this.candidateTime)) {
            return Long.valueOf(this.candidateTime);
        }
        // A stale candidate expires at least 5 seconds after candidateTime, or 2 minutes after
        // lastValue if that is later: candidateTime 20000 and lastValue 0 give max(25000, 120000)
        // = 120000.
        long earliest = this.candidateTime + 5000;
        Long value = this.lastValue;
        return Long.valueOf(Math.max(earliest, value != null ? value.longValue() + 120000 : earliest));
    }

    public final void record(long time, PlaybackPosition mark) {
        PlaybackPosition previousFirst = this.first;
        PlaybackPosition previousLast = this.last;
        // A null mark restarts timing at time and forgets both marks.
        if (mark == null) {
            this.candidateTime = time;
            this.first = null;
            this.last = null;
            return;
        }
        long position = mark.position;
        PeriodId id = mark.id;
        // A new run starts when there is no first mark, the period changes, or the position falls
        // before the first mark or before the last mark in the same period; last becomes mark in
        // every non-null case.
        if (previousFirst == null || !previousFirst.id.equals(id) || position < previousFirst.position || (previousLast != null && previousLast.id.equals(id) && position < previousLast.position)) {
            this.candidateTime = time;
            this.first = mark;
        }
        this.last = mark;
    }

    public final void update(long time, PlaybackPosition mark, SignalFrame choice, boolean skip, Float referenceRate) {
        TrackFormat format = choice.format;
        if (this.enabled) {
            Float frameRate = format.frameRate;
            if (frameRate == null) {
                reset();
                return;
            }
            float floatValue = frameRate.floatValue();
            // The abs check is false for NaN and infinities, so those rates reset just like zero
            // or negative ones.
            if (skip || !(Math.abs(floatValue) <= Float.MAX_VALUE) || floatValue <= 0.0f) {
                reset();
                return;
            }
            if (referenceRate != null) {
                double reference = (double) referenceRate.floatValue();
                double current = (double) floatValue;
                for (int i = 0; i < 12; i++) {
                    Double matchingFrameRate = AudioMediaUtils.getMatchingFrameRate(i);
                    if (matchingFrameRate != null) {
                        double doubleValue = matchingFrameRate.doubleValue();
                        double baseRate = AudioMediaUtils.frameRates[i];
                        // Resets when the reference and current rates form a matched pair from
                        // AudioMediaUtils, in either order.
                        if ((AudioMediaUtils.almostEqualRelative(reference, baseRate) && AudioMediaUtils.almostEqualRelative(current, doubleValue)) || (AudioMediaUtils.almostEqualRelative(reference, doubleValue) && AudioMediaUtils.almostEqualRelative(current, baseRate))) {
                            reset();
                            return;
                        }
                    }
                }
            }
            SignalFrame previous = this.candidate;
            Float previousRate;
            if (previous != null) {
                previousRate = previous.format.frameRate;
            } else {
                previousRate = null;
            }
            // Rates within 1% of the previous one count as equal: 24.2 against 24.0 gives about
            // 0.0083, while 25 against 24 gives about 0.042 and starts a new candidate.
            boolean sameRate = previousRate != null && Math.abs(floatValue - previousRate.floatValue()) / previousRate.floatValue() <= 0.01f;
            boolean sameTrack = previous != null && previous.format.width == format.width && previous.format.height == format.height && previous.trackIndex == choice.trackIndex;
            if (!sameRate || !sameTrack) {
                this.candidate = choice;
                this.candidateTime = time;
                this.first = mark;
                this.last = mark;
            } else if (!isRecent(this.candidateTime)) {
                record(time, mark);
            }
        }
    }
}
