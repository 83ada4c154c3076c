/*
 * Forwards Android audio device add and remove callbacks to one of three targets chosen by kind.
 * Kind 0 refreshes an AudioCapabilitiesWatcher. Kind 1 turns each device into a map and sends the
 * list over an AudioEventChannel. Any other kind drives a VideoPlayerView: both callbacks reset
 * its stereo downmix and end by rescheduling a pending mode switch. An addition can also resume
 * playback paused within the last 10 seconds once an HDMI output appears, and removing an HDMI
 * output reapplies the pending switch state with false.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;

public final class AudioDeviceListener extends android.media.AudioDeviceCallback {
    /**
     * Chooses the branch each callback takes and so what target must be: 0 needs an
     * AudioCapabilitiesWatcher, 1 an AudioEventChannel, any other value a VideoPlayerView. A
     * mismatch fails with ClassCastException on the first callback.
     */
    public final int kind;
    public final Object target;

    public AudioDeviceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAudioDevicesAdded(android.media.AudioDeviceInfo[] audioDeviceInfoArr) {
        // Set to 1 when the added devices include an HDMI output (AudioDeviceInfo types 9, 10, and
        // from API 31 also 29), otherwise 0; the scan stops at the first match.
        int headsetFound;
        switch (this.kind) {
            case 0:
                ((AudioCapabilitiesWatcher) this.target).refresh();
                break;
            case 1:
                // Throws NullPointerException on a null array before any map is built or sent.
                audioDeviceInfoArr.getClass();
                ArrayList arrayList = new ArrayList(audioDeviceInfoArr.length);
                for (android.media.AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                    arrayList.add(DeviceInfoMapper.toMap(audioDeviceInfo));
                }
                ((AudioEventChannel) this.target).send("onAudioDevicesAdded", arrayList);
                break;
            default:
                audioDeviceInfoArr.getClass();
                VideoPlayerView videoPlayerView = (VideoPlayerView) this.target;
                FrameRateController routeState = videoPlayerView.frameRateHolder;
                VideoPlayerView.resetStereoDownmix(videoPlayerView);
                // Resume handling is skipped while autoRetry is set or the player is released, but
                // the pending-switch rescheduling at the end still runs.
                if (!videoPlayerView.autoRetry && !videoPlayerView.isReleased) {
                    // Read before any clear() call below, so the reason reported in the resume
                    // event is the one held when this callback started.
                    int pauseReason = ((RouteFlapTracker) routeState.flapTracker).pauseReason;
                    long now = SystemClock.elapsedRealtime();
                    int length = audioDeviceInfoArr.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            headsetFound = 0;
                            break;
                        } else {
                            int type = audioDeviceInfoArr[index].getType();
                            if (type != 9) {
                                if (type != 10) {
                                    // Type 29 is only compared on API 31 and later; on older
                                    // releases it counts as a non-match.
                                    if (Build.VERSION.SDK_INT >= 31 && type == 29) {
                                        headsetFound = 1;
                                        break;
                                    }
                                    index++;
                                } else {
                                    headsetFound = 1;
                                    break;
                                }
                            } else {
                                headsetFound = 1;
                                break;
                            }
                        }
                    }
                    RouteFlapTracker tracker = (RouteFlapTracker) routeState.flapTracker;
                    // With no pending mode, or with the controller disabled, paused state is
                    // dropped and playback is not resumed.
                    if (((Integer) routeState.pendingMode) == null || !routeState.enabled) {
                        tracker.clear();
                    } else {
                        boolean correcting = routeState.isCorrecting() || ((CorrectionMonitor) routeState.correctionMonitor).isActive();
                        tracker.getClass();
                        RouteFlapAction action = RouteFlapAction.NONE;
                        Long pausedAt = tracker.pausedAt;
                        RouteFlapAction resume = RouteFlapAction.RESUME;
                        if (pausedAt != null) {
                            // A pause older than 10 seconds expires. With pausedAt 100000 and now
                            // 111000 the gap is 11000, so the tracker is cleared and the action
                            // stays NONE; at now 108000 with an HDMI device and no correction, the
                            // action becomes RESUME.
                            if (now - pausedAt.longValue() > 10000) {
                                tracker.clear();
                            } else if (headsetFound != 0) {
                                tracker.clear();
                                // While a correction is active the action is
                                // DEFERRED_TO_CORRECTION, which triggers neither the event nor
                                // setPlaying below.
                                if (correcting) {
                                    action = RouteFlapAction.DEFERRED_TO_CORRECTION;
                                } else {
                                    action = resume;
                                }
                            }
                        }
                        if (action == resume) {
                            Handler handler = EventBridge.handler;
                            // Pause reason 2 is reported as audioFocusLoss and 3 as becomingNoisy;
                            // any other value goes through StringFormat.describe.
                            EventBridge.sendEvent(Maps.mapOf(new Pair2("event", "routeFlapResume"), new Pair2("reason", pauseReason != 2 ? pauseReason != 3 ? StringFormat.describe(pauseReason, "reason") : "becomingNoisy" : "audioFocusLoss")));
                            videoPlayerView.setPlaying(true);
                        }
                    }
                }
                // Runs whether or not resume handling ran, so a pending switch is rescheduled
                // after every addition.
                ModeSwitch pendingSwitch = (ModeSwitch) routeState.pendingSwitch;
                if (pendingSwitch != null) {
                    videoPlayerView.scheduleDelayedSwitch(pendingSwitch.modeId, pendingSwitch.id);
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAudioDevicesRemoved(android.media.AudioDeviceInfo[] audioDeviceInfoArr) {
        boolean headsetRemoved;
        switch (this.kind) {
            case 0:
                AudioCapabilitiesWatcher watcher = (AudioCapabilitiesWatcher) this.target;
                // The routed device is forgotten before refresh() runs, so the refresh never sees
                // a device that was just removed.
                if (AudioUtils.contains(audioDeviceInfoArr, (android.media.AudioDeviceInfo) watcher.routedDevice)) {
                    watcher.routedDevice = null;
                }
                watcher.refresh();
                break;
            case 1:
                audioDeviceInfoArr.getClass();
                ArrayList arrayList = new ArrayList(audioDeviceInfoArr.length);
                for (android.media.AudioDeviceInfo audioDeviceInfo : audioDeviceInfoArr) {
                    arrayList.add(DeviceInfoMapper.toMap(audioDeviceInfo));
                }
                ((AudioEventChannel) this.target).send("onAudioDevicesRemoved", arrayList);
                break;
            default:
                audioDeviceInfoArr.getClass();
                VideoPlayerView videoPlayerView = (VideoPlayerView) this.target;
                FrameRateController routeState = videoPlayerView.frameRateHolder;
                VideoPlayerView.resetStereoDownmix(videoPlayerView);
                int length = audioDeviceInfoArr.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        headsetRemoved = false;
                        break;
                    } else {
                        // A removal counts when any removed device has type 9 or 10; the scan
                        // stops at the first match.
                        if (audioDeviceInfoArr[index].getType() == 9 || audioDeviceInfoArr[index].getType() == 10) {
                            headsetRemoved = true;
                            break;
                        }
                        index++;
                    }
                }
                if (headsetRemoved) {
                    ModeSwitch removedSwitch = (ModeSwitch) routeState.pendingSwitch;
                    if (removedSwitch != null) {
                        // Reapplies the pending switch with false as its last argument when an
                        // HDMI output goes away.
                        videoPlayerView.applyModeSwitchState(removedSwitch.modeId, removedSwitch.id, false);
                    }
                }
                // Re-read instead of reusing removedSwitch, so the reschedule uses whatever
                // pendingSwitch holds after applyModeSwitchState returns.
                ModeSwitch pendingSwitch = (ModeSwitch) routeState.pendingSwitch;
                if (pendingSwitch != null) {
                    videoPlayerView.scheduleDelayedSwitch(pendingSwitch.modeId, pendingSwitch.id);
                }
                break;
        }
    }
}
