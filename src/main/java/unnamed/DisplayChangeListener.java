package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

// Watches the default display during one mode switch; once it shows the mode, the switch is
// checked after the short settle delay.
public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final VideoPlayerView view;
    public final int modeId;
    public final long switchId;

    public DisplayChangeListener(VideoPlayerView view, int modeId, long switchId) {
        this.view = view;
        this.modeId = modeId;
        this.switchId = switchId;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        ModeSwitch request = view.frameRateHolder.pendingSwitch;
        if (displayId != Display.DEFAULT_DISPLAY || request == null || request.id != switchId) {
            return;
        }
        if (ModeSwitchTask.currentModeId(view.context) == modeId) {
            request.timing.useShortDelay = true;
            view.scheduleDelayedSwitch(modeId, switchId);
        }
    }
}
