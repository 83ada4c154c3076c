/*
 * run compares a pending switch with the default display's current mode and either finishes it or
 * schedules another check. finish tears the switch down through the view's FrameRateController and
 * resets the view's switch fields.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Display;

// Kind 2: checks a display-mode switch. It ends once the display shows the mode with the audio
// back, or at the deadline; otherwise it checks again.
public final class ModeSwitchTask implements Runnable {
    public final VideoPlayerView view;
    public final int modeId;
    public final long switchId;
    public final int kind;

    public ModeSwitchTask(VideoPlayerView view, int modeId, long switchId, int kind) {
        this.view = view;
        this.modeId = modeId;
        this.switchId = switchId;
        this.kind = kind;
    }

    @Override
    public void run() {
        ModeSwitch request = view.frameRateHolder.pendingSwitch;
        // A task for a switch that was replaced or has already ended sees a different id, or none,
        // and does nothing.
        if (request == null || request.id != switchId) {
            return;
        }
        // The reference is cleared only while it still points at this task, so a newer scheduled
        // check is kept.
        if (view.scheduledSwitch == this) {
            view.scheduledSwitch = null;
        }
        boolean reached = currentModeId(view.context) == modeId;
        SwitchTiming timing = request.timing;
        // A reached mode whose audio is not yet back keeps being checked; once the deadline
        // passes, the switch ends whether or not the mode was reached.
        if ((reached && timing.audioRestored) || SystemClock.elapsedRealtime() >= timing.deadlineMs) {
            finish(view, request, reached);
        } else {
            // Records whether the mode was already reached before the next check is scheduled.
            timing.useShortDelay = reached;
            view.scheduleDelayedSwitch(modeId, switchId);
        }
    }

    public static int currentModeId(Context context) {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
        // The result is -1 when there is no DisplayManager or default display.
        return display != null ? display.getMode().getModeId() : -1;
    }

    // Ends the switch: the listeners go, playback asked for during the switch resumes, and the
    // switch's callback runs.
    public static void finish(VideoPlayerView view, ModeSwitch request, boolean reached) {
        FrameRateController controller = view.frameRateHolder;
        // When finishSwitch returns false, nothing of the view is changed and the callback does
        // not run.
        if (!controller.finishSwitch(request.id, reached)) {
            return;
        }
        view.unregisterDisplayListeners();
        if (view.displayModeManager.current == request) {
            view.displayModeManager.current = null;
        }
        if (view.displayMatchController.activeSwitch == request) {
            view.displayMatchController.activeSwitch = null;
        }
        view.modeSwitchStartedMs = 0L;
        // Playback asked for during the switch becomes playRequested before syncPlayWhenReady
        // applies it.
        if (view.resumeAfterModeSwitch) {
            view.resumeAfterModeSwitch = false;
            controller.playRequested = true;
        }
        view.syncPlayWhenReady();
        if (request.callback != null) {
            request.callback.onModeSwitched(reached);
        }
        view.sendStateEvent();
    }
}
