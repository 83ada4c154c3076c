package unnamed;

public final class RefreshRates {
    public static final float[] standardRates = {23.976f, 24f, 25f, 29.97f, 30f, 50f, 59.94f, 60f};

    // A refresh rate shows a frame rate smoothly when it is a whole multiple of it within 0.5%:
    // 24 Hz plays 23.976 fps, 60 Hz plays 30 fps, 50 Hz does not play 24 fps.
    public static boolean isCompatible(float refreshRate, float frameRate) {
        return multipleError(refreshRate, frameRate) <= 0.005f;
    }

    // A whole multiple within 0.01%: 48 Hz for 24 fps, but not 24 Hz for 23.976 fps.
    public static boolean isExactMatch(float refreshRate, float frameRate) {
        return multipleError(refreshRate, frameRate) <= 0.0001f;
    }

    public static int multiple(float refreshRate, float frameRate) {
        return Math.round(refreshRate / frameRate);
    }

    public static float multipleError(float refreshRate, float frameRate) {
        if (!(frameRate > 0f) || !(refreshRate > 0f)) {
            return Float.MAX_VALUE;
        }
        int multiple = multiple(refreshRate, frameRate);
        if (multiple < 1) {
            return Float.MAX_VALUE;
        }
        return Math.abs(refreshRate - multiple * frameRate) / refreshRate;
    }

    // A rate within 1% of a standard rate is taken as the nearest one: 23.98 is 23.976, 25.1 is 25.
    public static float normalize(float frameRate) {
        float nearest = frameRate;
        float best = Float.MAX_VALUE;
        for (float standard : standardRates) {
            float error = Math.abs(frameRate - standard) / standard;
            if (error <= 0.01f && error < best) {
                best = error;
                nearest = standard;
            }
        }
        return nearest;
    }

    // The refresh rate already plays the frame rate, and no supported mode matches it more exactly.
    public static boolean isCompatible(float refreshRate, float frameRate, java.util.List modes) {
        if (!isCompatible(refreshRate, frameRate)) {
            return false;
        }
        if (isExactMatch(refreshRate, frameRate)) {
            return true;
        }
        for (Object mode : modes) {
            if (isExactMatch(((DisplayModeInfo) mode).refreshRate, frameRate)) {
                return false;
            }
        }
        return true;
    }
}
