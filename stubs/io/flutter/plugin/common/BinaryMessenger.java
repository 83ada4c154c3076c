// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: carries method calls between the app and Dart in process, by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
