package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

// HDMI audio unplugged and plugged again during one mode switch: the switch waits for it to
// come back, and its return releases the hold.
public final class HdmiAudioReceiver extends BroadcastReceiver {
    public final VideoPlayerView view;
    public final int modeId;
    public final long switchId;

    public HdmiAudioReceiver(VideoPlayerView view, int modeId, long switchId) {
        this.view = view;
        this.modeId = modeId;
        this.switchId = switchId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ModeSwitch request = view.frameRateHolder.pendingSwitch;
        if (request == null || request.id != switchId) {
            return;
        }
        boolean plugged = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1;
        SwitchTiming timing = request.timing;
        timing.audioRestored = plugged;
        if (plugged) {
            timing.released = true;
        } else {
            timing.waitForAudio = true;
        }
        view.scheduleDelayedSwitch(modeId, switchId);
    }
}
