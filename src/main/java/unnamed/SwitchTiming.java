package unnamed;

// When a display-mode switch is checked: every maxDelayMs (at least shortDelayMs) until the
// display reports the mode, shortDelayMs after it did, never past deadlineMs. When HDMI audio
// drops during the switch (waitForAudio), the check waits 3 s after the start unless the audio
// came back (released).
public final class SwitchTiming {
    public final long deadlineMs;
    public final long startMs;
    public final long maxDelayMs;
    public final long shortDelayMs = 300L;
    public final boolean holdAfterStart;
    public boolean immediate;
    public boolean useShortDelay;
    public boolean released;
    public boolean waitForAudio;
    public boolean audioRestored;
    public boolean inherited;

    public SwitchTiming(long timeoutMs, long startMs, long maxDelayMs, boolean waitForAudio) {
        this.deadlineMs = startMs + timeoutMs;
        this.startMs = startMs;
        this.maxDelayMs = Math.max(maxDelayMs, shortDelayMs);
        this.waitForAudio = waitForAudio;
        this.holdAfterStart = waitForAudio;
        this.audioRestored = !waitForAudio;
    }
}
