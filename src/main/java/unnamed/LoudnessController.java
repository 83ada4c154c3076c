/*
 * setBoost stores the boost and queues apply on one background thread; apply adds the boost to the
 * normalisation gain and either keeps a LoudnessEnhancer bound to the current session or releases
 * it.
 */
package unnamed;

import android.media.audiofx.LoudnessEnhancer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Volume boost and loudness normalisation on the player's audio session: the boost in millibels
// plus the normalisation gain, applied by a LoudnessEnhancer (which only raises the level).
public final class LoudnessController {
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    public volatile Float gainDb;
    public volatile int boostMb;
    public volatile int sessionId;
    public LoudnessEnhancer enhancer;
    public int enhancerSessionId;

    public final void setBoost(int millibels) {
        boostMb = millibels;
        EXECUTOR.execute(new LoudnessApplyTask(this, 0));
    }

    /**
     * Example: a boost of 300 mB and a gain of 2.5 dB give 300 + 250 = 550 mB, and a negative sum
     * is clamped to 0.
     */
    public final int targetGainMb() {
        Float gain = gainDb;
        int total = boostMb + (gain == null ? 0 : Math.round(gain * 100.0F));
        return Math.max(0, total);
    }

    public final synchronized void apply() {
        int target = targetGainMb();
        // With no session id or no gain, no enhancer is needed, so any existing one is released.
        if (sessionId == 0 || target == 0) {
            release();
            return;
        }
        try {
            // An enhancer is built for one audio session, so a changed session id replaces it.
            if (enhancer == null || enhancerSessionId != sessionId) {
                release();
                enhancer = new LoudnessEnhancer(sessionId);
                enhancerSessionId = sessionId;
            }
            enhancer.setTargetGain(target);
            enhancer.setEnabled(true);
        } catch (RuntimeException e) {
            release();
        }
    }

    public final synchronized void release() {
        LoudnessEnhancer current = enhancer;
        enhancer = null;
        if (current != null) {
            current.release();
        }
    }
}
