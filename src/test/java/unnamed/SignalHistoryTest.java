/*
 * Traces how SignalHistory settles on a frame rate. update takes a time in ms, the playback
 * position, a frame, a skip flag and an optional paired rate, and expiry reports when the current
 * candidate will have held long enough. In these cases a candidate expires 5 s after its start. A
 * change of rate, a seek back or a new period each restart that wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SignalHistoryTest {
    /**
     * Every frame here is 1920x1080; only the rate changes between calls.
     */
    private static SignalFrame frame(float rate) {
        return new SignalFrame(new TrackFormat(rate, 1920, 1080), 0);
    }

    private static PlaybackPosition at(int period, long positionMs) {
        return new PlaybackPosition(new PeriodId(period, 2, "uid"), positionMs);
    }

    private static SignalHistory enabled() {
        SignalHistory history = new SignalHistory();
        history.enabled = true;
        return history;
    }

    @Test
    public void settlesOnARateOnlyAfterItHolds() {
        SignalHistory history = enabled();
        history.update(20000, at(0, 1000), frame(23.976f), false, null);
        // First seen at 20000, the candidate expires at 20000 + 5000.
        assertEquals(Long.valueOf(25000), history.expiry());
        // The same rate within 1% keeps the candidate and its start.
        history.update(22000, at(0, 3000), frame(23.98f), false, null);
        assertEquals(Long.valueOf(25000), history.expiry());
        // A new rate starts over.
        history.update(23000, at(0, 4000), frame(25f), false, null);
        assertEquals(Long.valueOf(28000), history.expiry());
    }

    @Test
    public void aSeekBackRestartsTheRun() {
        SignalHistory history = enabled();
        history.update(20000, at(0, 5000), frame(24f), false, null);
        // Position 2000 is behind the earlier 5000, so the start moves to 21000 and the expiry to
        // 26000.
        history.update(21000, at(0, 2000), frame(24f), false, null);
        assertEquals(Long.valueOf(26000), history.expiry());
        // A change of period restarts it too.
        history.update(22000, at(1, 9000), frame(24f), false, null);
        assertEquals(Long.valueOf(27000), history.expiry());
    }

    @Test
    public void whileRecentTheCandidateTimeIsTheExpiry() {
        SignalHistory history = enabled();
        history.lastSeen = 10000;
        // With lastSeen only 2000 ms before the update, the expiry equals the candidate time and
        // no hold is added.
        history.update(12000, at(0, 0), frame(50f), false, null);
        assertEquals(Long.valueOf(12000), history.expiry());
        history.lastValue = 100000L;
        history.disabled = true;
        assertEquals(Long.valueOf(220000), history.expiry());
    }

    @Test
    public void skipInvalidRatesAndPulldownPairsClearTheCandidate() {
        SignalHistory history = enabled();
        history.update(20000, at(0, 0), frame(24f), true, null);
        assertNull(history.candidate);
        history.update(20000, at(0, 0), frame(0f), false, null);
        assertNull(history.candidate);
        // 23.976 paired with 24 clears the candidate, while paired with 25 it is kept with its
        // start at 20000.
        history.update(20000, at(0, 0), frame(23.976f), false, 24f);
        assertNull(history.candidate);
        history.update(20000, at(0, 0), frame(23.976f), false, 25f);
        assertEquals(20000, history.candidateTime);
        history.enabled = false;
        assertNull(history.expiry());
    }
}
