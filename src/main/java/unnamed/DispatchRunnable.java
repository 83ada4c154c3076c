/*
 * Deferred work item that carries a target, a payload and an int argument, and whose run method
 * switches on a kind code to perform one of many unrelated callbacks: activity-result delivery,
 * listener fan-out, a Flutter key event, session result replies, queue processing, and several
 * steps of video frame-rate matching. The types that target and payload must have depend entirely
 * on kind, and a mismatch surfaces as a ClassCastException inside run. The video kinds ignore any
 * callback whose generation no longer equals the controller's session id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.moonfin.androidtv.MainActivity;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int arg;
    /**
     * Selects the branch in run; codes 0 to 11 have their own case and every other value, negative
     * ones included, falls to the default queue branch.
     */
    public final int kind;

    /**
     * Parameter order is target, int argument, payload, kind.
     */
    public DispatchRunnable(final Object obj, final int i, final Object obj2, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistryImpl) this.target;
                int requestCode = this.arg;
                Object result = ((ResultPayload) this.payload).value;
                // A request code with no registered key is dropped without any other effect.
                String resultKey = (String) registry.keysByRequestCode.get(requestCode);
                if (resultKey == null) {
                    return;
                }
                CallbackRecord record = (CallbackRecord) registry.callbacksByKey.get(resultKey);
                ResultCallback callback = record != null ? record.callback : null;
                // With no live callback the result is parked in pendingResults, replacing any
                // earlier one for that key, and removed from deliveredResults.
                if (callback == null) {
                    registry.deliveredResults.remove(resultKey);
                    registry.pendingResults.put(resultKey, result);
                    return;
                }
                callback.getClass();
                // The callback fires only if the key was still marked as launched; removing the
                // mark means a second result for the same launch is ignored.
                if (registry.launchedKeys.remove(resultKey)) {
                    callback.onResult(result);
                    return;
                }
                return;
            case 1:
                ResultRegistry registry2 = (ResultRegistryImpl) this.target;
                int requestCode2 = this.arg;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) this.payload;
                // The failed IntentSender launch is reported with result code 0, the value of
                // Activity.RESULT_CANCELED, and the exception attached as an extra.
                registry2.dispatchResult(requestCode2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException));
                return;
            case 2:
                ((ScrollReporter) this.target).onGreatestScrollPercentageIncreased(this.arg, (Bundle) this.payload);
                return;
            case 3:
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                int sendCode = this.arg;
                Object sendValue = this.payload;
                ((SendListener) channelHolder.delegate).send(sendCode, sendValue);
                return;
            case 4:
                IndexPair indexPair = (IndexPair) this.target;
                ((IndexedListener) this.payload).onRangeEvent(indexPair.first, indexPair.second, this.arg);
                return;
            case 5:
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // while this event is delivered do not disturb the loop.
                CopyOnWriteArraySet holders = (CopyOnWriteArraySet) this.target;
                int flag = this.arg;
                ListenerEvent event = (ListenerEvent) this.payload;
                Iterator it2 = holders.iterator();
                while (it2.hasNext()) {
                    ListenerHolder holder = (ListenerHolder) it2.next();
                    if (!holder.released) {
                        // An arg of -1 means no flag is recorded; non-released holders still get
                        // needsIteration set and receive the event.
                        if (flag != -1) {
                            holder.flagsBuilder.add(flag);
                        }
                        holder.needsIteration = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                int keyCode = this.arg;
                Map device = (Map) this.payload;
                MethodChannel methodChannel = mainActivity.methodChannel;
                // If the method channel has not been set, the key press is dropped silently.
                if (methodChannel != null) {
                    methodChannel.invokeMethod("onControllerMappingKey", Maps.mapOf(new Pair2[]{new Pair2("keyCode", Integer.valueOf(keyCode)), new Pair2("device", device)}));
                }
                return;
            case 7:
                VideoPlayerView controller = (VideoPlayerView) this.target;
                int generation = this.arg;
                VideoSize sizeInfo = (VideoSize) this.payload;
                // Callbacks from an earlier session, or arriving after release or during auto
                // retry, are discarded by comparing generation to sessionState.id.
                if (!controller.autoRetry && !controller.isReleased && generation == controller.sessionState.id) {
                    controller.videoSize = sizeInfo;
                    int width = sizeInfo.width;
                    // Width and height are copied only when both new values are positive and the
                    // stored size is still unknown, so the first valid size is kept: a stored 0x0
                    // with a new 1920x1080 stores 1920x1080, while a stored 1280x720 stays.
                    if (width > 0 && sizeInfo.height > 0 && (controller.videoWidth <= 0 || controller.videoHeight <= 0)) {
                        controller.videoWidth = width;
                        controller.videoHeight = sizeInfo.height;
                    }
                    PhaseHolder phaseHolder = (PhaseHolder) controller.frameRateHolder.phase;
                    Phase phase = (Phase) phaseHolder.state;
                    // While still WAITING, a rate taken from the stream header triggers the
                    // decision at once; any other source returns without deciding.
                    if (phase == Phase.WAITING) {
                        if (MiscUtils.resolveFrameRate(controller.buildPlaybackParams(null)).source == FrameRateSource.HEADER) {
                            VideoPlayerView.decide(controller, generation, "header", null, 12);
                            return;
                        }
                        return;
                    } else {
                        // After a decision exists, a new size re-runs matchRefreshRate unless the
                        // phase is SETTLING or finished.
                        if (phase == Phase.SETTLING || phaseHolder.isFinished() || controller.frameRateHolder.current() == null) {
                            return;
                        }
                        controller.matchRefreshRate(generation, MiscUtils.resolveFrameRate(controller.buildPlaybackParams(null)));
                        return;
                    }
                }
                return;
            case 8:
                VideoPlayerView controller2 = (VideoPlayerView) this.target;
                int generation2 = this.arg;
                String mimeType = (String) this.payload;
                // Setting isPrepared below makes later calls skip this branch, which also runs
                // only while the frame-rate phase is WAITING.
                if (!controller2.autoRetry && !controller2.isReleased && generation2 == controller2.sessionState.id && ((Phase) ((PhaseHolder) controller2.frameRateHolder.phase).state) == Phase.WAITING && !controller2.isPrepared) {
                    controller2.isPrepared = true;
                    // For video/mpeg2, or when no frame-rate source resolves, the decision is
                    // postponed: any pending AudioDropTask is removed first so only one delayed
                    // task is queued, then a new one is posted for 1000 ms later.
                    if (Checks.areEqual(mimeType, "video/mpeg2") || MiscUtils.resolveFrameRate(controller2.buildPlaybackParams(null)).source == FrameRateSource.NONE) {
                        Handler handler = controller2.mainHandler;
                        AudioDropTask pendingDecision = controller2.audioDropController;
                        if (pendingDecision != null) {
                            handler.removeCallbacks(pendingDecision);
                        }
                        AudioDropTask nextDecision = new AudioDropTask(controller2, generation2, 1);
                        controller2.audioDropController = nextDecision;
                        handler.postDelayed(nextDecision, 1000L);
                        return;
                    }
                    // Otherwise the server-provided rate is used immediately.
                    VideoPlayerView.decide(controller2, generation2, "server rate, no header", null, 12);
                    return;
                }
                return;
            case 9:
                FrameRateSource measured = FrameRateSource.MEASURED;
                VideoPlayerView controller3 = (VideoPlayerView) this.target;
                int generation3 = this.arg;
                CadenceSample sample = (CadenceSample) this.payload;
                // Same staleness guard as the video-size callback.
                if (controller3.autoRetry || controller3.isReleased || generation3 != controller3.sessionState.id) {
                    return;
                }
                IntervalClassification stats = sample.stats;
                controller3.frameRateRequest = stats;
                // Evidence is reported only once at least 120 intervals are collected; a sample
                // with 119 sends nothing but still goes on to the decision logic below.
                if (stats.count >= 120) {
                    FrameRateInfo evidence = MiscUtils.resolveFrameRate(new FrameRateHints(null, null, null, null, stats, null));
                    Handler handler2 = EventBridge.handler;
                    Pair2[] entries = new Pair2[8];
                    entries[0] = new Pair2("event", "streamRateEvidence");
                    Float f = evidence.value;
                    // Float values are widened to Double and missing ones stay null, so the event
                    // map carries explicit null entries.
                    entries[1] = new Pair2("measuredFrameRate", f != null ? Double.valueOf(f.floatValue()) : null);
                    Float f2 = controller3.videoRealFrameRate;
                    entries[2] = new Pair2("serverRealFrameRate", f2 != null ? Double.valueOf(f2.floatValue()) : null);
                    Float f3 = controller3.videoAverageFrameRate;
                    entries[3] = new Pair2("serverAverageFrameRate", f3 != null ? Double.valueOf(f3.floatValue()) : null);
                    FrameRateInfo decisionNow = controller3.frameRateHolder.current();
                    Float decisionRate = decisionNow != null ? decisionNow.value : null;
                    entries[4] = new Pair2("decisionFrameRate", decisionRate != null ? Double.valueOf(decisionRate.floatValue()) : null);
                    Display display = controller3.videoView.getDisplay();
                    Display.Mode displayMode = display != null ? display.getMode() : null;
                    entries[5] = new Pair2("displayHz", displayMode != null ? Double.valueOf(displayMode.getRefreshRate()) : null);
                    entries[6] = new Pair2("kind", sample.stats.pattern.name());
                    entries[7] = new Pair2("intervals", sample.stats.count);
                    EventBridge.sendEvent(Maps.mapOf(entries));
                }
                // In WAITING, a rate resolved from measurement decides immediately with reason
                // "cadence".
                if (((Phase) ((PhaseHolder) controller3.frameRateHolder.phase).state) == Phase.WAITING && MiscUtils.resolveFrameRate(controller3.buildPlaybackParams(sample.stats)).source == measured) {
                    VideoPlayerView.decide(controller3, generation3, "cadence", sample.stats, 8);
                    return;
                }
                FrameRateController rateHolder = controller3.frameRateHolder;
                PhaseHolder phaseHolder2 = (PhaseHolder) rateHolder.phase;
                if (((Phase) phaseHolder2.state) != Phase.SETTLING) {
                    // Outside SETTLING, measurements only refine an existing decision; nothing
                    // happens once the phase is finished or before any decision exists.
                    if (phaseHolder2.isFinished()) {
                        return;
                    }
                    FrameRateInfo previous = controller3.frameRateHolder.current();
                    if (previous == null) {
                        return;
                    }
                    FrameRateInfo observed = MiscUtils.resolveFrameRate(controller3.buildPlaybackParams(sample.stats));
                    controller3.matchRefreshRate(generation3, observed);
                    // An observation event is sent only when the new rate comes from measurement
                    // and differs from the previous decision.
                    if (observed.source == measured && MiscUtils.hasFrameRateChanged(previous, observed)) {
                        Handler handler3 = EventBridge.handler;
                        Pair2[] entries2 = new Pair2[6];
                        entries2[0] = new Pair2("event", "streamRateObservation");
                        Float f4 = observed.value;
                        entries2[1] = new Pair2("frameRate", f4 != null ? Double.valueOf(f4.floatValue()) : null);
                        Float f5 = previous.value;
                        entries2[2] = new Pair2("decisionFrameRate", f5 != null ? Double.valueOf(f5.floatValue()) : null);
                        Display display2 = controller3.videoView.getDisplay();
                        Display.Mode displayMode2 = display2 != null ? display2.getMode() : null;
                        entries2[3] = new Pair2("displayHz", displayMode2 != null ? Double.valueOf(displayMode2.getRefreshRate()) : null);
                        entries2[4] = new Pair2("kind", sample.stats.pattern.name());
                        // Microseconds become milliseconds by integer division, e.g. 2500700 us
                        // gives 2500 ms.
                        entries2[5] = new Pair2("timestampMs", Long.valueOf(sample.timestampUs / 1000L));
                        EventBridge.sendEvent(Maps.mapOf(entries2));
                        return;
                    }
                    return;
                }
                // hasError is set further down before a switch, so this SETTLING correction stops
                // here for later samples; it also requires the main channel and scaled playback.
                if (controller3.hasError || !controller3.channelName.equals("main") || !controller3.isScaledPlayback()) {
                    return;
                }
                FrameRateInfo measuredDecision = MiscUtils.resolveFrameRate(controller3.buildPlaybackParams(sample.stats));
                if (measuredDecision.source != measured) {
                    return;
                }
                Float measuredRate = measuredDecision.value;
                // A measured decision without a value leaves nothing to normalize, so it stops
                // here.
                if (measuredRate == null) {
                    return;
                }
                float targetRate = RefreshRates.normalize(measuredRate.floatValue());
                RateChoice choice = DecisionFactory.create(measuredDecision, controller3.videoSize);
                // For live streams, a choice that repeats one already in the history is reported
                // instead of applied.
                if (controller3.isLive) {
                    RateChoice repeated = rateHolder.history.findRepeat(choice);
                    if (repeated != null) {
                        Handler handler4 = EventBridge.handler;
                        EventBridge.sendEvent(ModeHistory.describeRepeat(repeated, SystemClock.elapsedRealtime() - controller3.lastPositionMs));
                        return;
                    }
                }
                FrameRateInfo currentDecision = rateHolder.current();
                Float currentRate = currentDecision != null ? currentDecision.value : null;
                // With no current decision the tolerance check is skipped; otherwise a target of
                // 25 and a normalized current of 24.9 give 0.1 / 25 = 0.004, within 0.01, so
                // nothing changes, while a current of 24 gives 0.04 and continues.
                Float normalizedCurrent = currentRate != null ? RefreshRates.normalize(currentRate.floatValue()) : null;
                // Skip when the current rate is already within 1% of the measured one.
                if (normalizedCurrent != null && Math.abs(normalizedCurrent.floatValue() - targetRate) / targetRate <= 0.01F) {
                    return;
                }
                Activity activity = controller3.getActivity();
                WindowManager windowManager = activity != null ? activity.getWindowManager() : null;
                if (windowManager == null) {
                    return;
                }
                Display defaultDisplay = windowManager.getDefaultDisplay();
                if (defaultDisplay == null) {
                    return;
                }
                Integer preferredId = controller3.preferredDisplayModeId;
                // The preferred mode id, when set, takes priority over the display's current mode
                // when looking up the active mode.
                int modeId = preferredId != null ? preferredId.intValue() : defaultDisplay.getMode().getModeId();
                Display.Mode[] supportedModes = defaultDisplay.getSupportedModes();
                Display.Mode activeMode = null;
                if (supportedModes != null) {
                    for (Display.Mode candidate : supportedModes) {
                        if (candidate.getModeId() == modeId) {
                            activeMode = candidate;
                            break;
                        }
                    }
                }
                // If no supported mode has that id, the compatibility check is skipped and a
                // switch is attempted.
                if (activeMode != null) {
                    float refreshRate = activeMode.getRefreshRate();
                    Display.Mode[] supportedModes2 = defaultDisplay.getSupportedModes();
                    supportedModes2.getClass();
                    ArrayList modeInfos = new ArrayList(supportedModes2.length);
                    int length = supportedModes2.length;
                    for (int index = 0; index < length; index++) {
                        modeInfos.add(controller3.createDisplayModeInfo(supportedModes2[index]));
                    }
                    // No switch is made when the active refresh rate already suits the target,
                    // judged against the full list of supported modes.
                    if (RefreshRates.isCompatible(refreshRate, targetRate, modeInfos)) {
                        return;
                    }
                }
                // Set before switching so later samples return at the hasError check above.
                controller3.hasError = true;
                long previousStart = controller3.bufferStartMs;
                controller3.setRefreshRate(targetRate, false);
                long newStart = controller3.bufferStartMs;
                // A switch counts only when bufferStartMs changed to a non-zero value across
                // setRefreshRate: 0 to 5000 counts, 5000 to 5000 does not.
                boolean switched = newStart != 0L && newStart != previousStart;
                if (switched) {
                    SignalHistory tracker = controller3.frameRateTracker;
                    long now = SystemClock.elapsedRealtime();
                    if (tracker.enabled) {
                        tracker.lastValue = now;
                    }
                }
                ModeHistory history = rateHolder.history;
                history.getClass();
                history.lastChoice = choice;
                Handler handler5 = EventBridge.handler;
                Pair2[] entries3 = new Pair2[3];
                entries3[0] = new Pair2("event", "frameRateDecision");
                entries3[1] = new Pair2("reason", "measured while settling");
                entries3[2] = new Pair2("elapsedMs", Long.valueOf(SystemClock.elapsedRealtime() - controller3.lastPositionMs));
                EventBridge.sendEvent(Maps.plus(Maps.mapOf(entries3), choice.toMap()));
                // Playback restarts from lastPosition when the mode switched or the controller
                // asks for a re-prepare; otherwise the decision is only recorded and reported.
                if (switched || controller3.shouldReprepare()) {
                    controller3.restartPlayback(generation3, DisplayCheckReason.STARTUP, controller3.lastPosition, new RestartCallback(controller3, generation3, 1));
                    return;
                }
                return;
            case 10:
                ControllerImpl controllerImpl = (ControllerImpl) this.target;
                Future future = (ListenableResult) this.payload;
                int sequence = this.arg;
                SessionOutcome outcome;
                try {
                    // future.get waits for the operation to complete on whatever thread runs this
                    // task.
                    outcome = (SessionOutcome) future.get();
                    Preconditions.requireNonNull(outcome, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Logger.warn("MCImplBase", "Session operation cancelled", e);
                    // Cancellation maps to outcome code 1, and an execution failure or
                    // interruption to -1.
                    outcome = new SessionOutcome(1);
                } catch (ExecutionException | InterruptedException e) {
                    Logger.warn("MCImplBase", "Session operation failed", e);
                    outcome = new SessionOutcome(-1);
                }
                SessionBinder binder = controllerImpl.sessionBinder;
                // Without a binder the outcome is computed but not sent, and a RemoteException
                // while sending is only logged.
                if (binder != null) {
                    try {
                        binder.onResult(controllerImpl.callbackStub, sequence, outcome.toBundle());
                    } catch (RemoteException e) {
                        Logger.error("MCImplBase", "Error in sending");
                    }
                }
                return;
            case 11:
                TrackEventRelay relay = (TrackEventRelay) this.target;
                Pair pair = (Pair) this.payload;
                relay.owner.listener.onRangeEvent((Integer) pair.first, (PeriodId) pair.second, this.arg);
                return;
            default:
                QueueEntry entry = (QueueEntry) this.target;
                EntryQueue queue = (EntryQueue) this.payload;
                int mask = this.arg;
                QueueEntry head = queue.current;
                Object mapped = queue.entriesByKey.get(entry.key);
                // getClass throws NullPointerException when the queue has no current entry, so
                // current must be set before this runs.
                head.getClass();
                // Stale entries are ignored: the entry must still be the head or still be mapped
                // under its key, and the queue must be running.
                if ((entry == head || mapped == entry) && queue.running) {
                    entry.pending = null;
                    // Clears the mask bits, e.g. flags 0b0110 with mask 0b0010 becomes 0b0100.
                    entry.flags = (~mask) & entry.flags;
                    queue.process(entry);
                    return;
                }
                return;
        }
    }

    /**
     * Same fields as the other constructor, but payload comes before the int argument; kind is
     * last in both.
     */
    public DispatchRunnable(final Object obj, final Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.arg = i;
    }
}
