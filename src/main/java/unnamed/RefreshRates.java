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
}
