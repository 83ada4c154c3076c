package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.Map;

/**
 * The player's event stream to Dart. Until Dart listens, the latest event waits in pendingEvent
 * and is delivered when the stream opens.
 */
public final class EventChannelBridge implements EventChannel.StreamHandler {
    public EventChannel.EventSink sink;
    public Map pendingEvent;

    public EventChannelBridge(BinaryMessenger messenger) {
        new EventChannel(messenger, "moonfin_native_video/events").setStreamHandler(this);
        EventBridge.channel = this;
    }

    public void send(Map event) {
        if (sink != null) {
            sink.success(event);
        } else {
            pendingEvent = event;
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
        Map event = pendingEvent;
        pendingEvent = null;
        if (event != null) {
            events.success(event);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
