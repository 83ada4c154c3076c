// Stand-in for Flutter's DartExecutor: the engine's messenger, passing calls between the app and Dart in process.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final Map<String, List<Consumer<MethodChannel.MethodCallHandler>>> heldForDart = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(platformHandlers, channel, handler);
    }

    // To Dart: the handler Dart listens with on the channel gets the call; until Dart sets one, the
    // call is held, as Flutter's channel buffers hold it, and handed over when it is set.
    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.MethodCallHandler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, callback);
        } else {
            heldForDart.computeIfAbsent(channel, name -> new ArrayList<>()).add(dart -> dart.onMethodCall(call, callback));
        }
    }

    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        put(dartHandlers, channel, handler);
        List<Consumer<MethodChannel.MethodCallHandler>> held = handler == null ? null : heldForDart.remove(channel);
        if (held != null) {
            held.forEach(call -> call.accept(handler));
        }
    }

    // From Dart: a channel with no handler on the app's side answers notImplemented, as Flutter's does.
    public void sendFromDart(String channel, MethodCall call, MethodChannel.Result callback) {
        deliver(platformHandlers.get(channel), call, callback);
    }

    private static void put(Map<String, MethodChannel.MethodCallHandler> handlers, String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result callback) {
        if (handler != null) {
            handler.onMethodCall(call, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}
