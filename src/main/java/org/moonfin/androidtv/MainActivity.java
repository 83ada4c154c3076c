/*
 * Sets up the Flutter engine's native side. It registers a method channel, a factory that builds a
 * VideoPlayerView for each view id on the Dart executor's messenger, and an audio-device callback.
 * It then sends any Watch Next item named by the launch intent to Dart. Dart's two Watch Next
 * calls run on the helper's executor, and their replies are posted back to the main looper.
 * Key-downs from gamepads or joysticks are forwarded to Dart, and the active media-control
 * callback may consume a key before the default dispatch.
 */
package org.moonfin.androidtv;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.AndroidTvHelper;
import unnamed.AudioDeviceListener;
import unnamed.AudioEventChannel;
import unnamed.DispatchRunnable;
import unnamed.MediaControlCallback;
import unnamed.MediaControlRegistry;
import unnamed.VideoPlayerView;

/**
 * The Flutter host. Dart creates player views of type "moonfin_native_video"; the app's channel
 * carries game-controller keys to Dart for its key mapping, Dart's Watch Next updates and the Watch
 * Next rows picked on the launcher.
 */
public class MainActivity extends FlutterActivity {
    public MethodChannel methodChannel;
    private AndroidTvHelper watchNext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor();
        // The channel has to exist before openWatchNextItem runs at the end of this method,
        // because that method invokes on it.
        methodChannel = new MethodChannel(messenger, "org.moonfin.androidtv/main");
        watchNext = new AndroidTvHelper(this, 23);
        methodChannel.setMethodCallHandler(this::onMethodCall);
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("moonfin_native_video", new PlatformViewFactory() {
            @Override
            public PlatformView create(Context context, int viewId, Object args) {
                return new VideoPlayerView(context, viewId, (Map) args, messenger);
            }
        });
        // The audio_session plugin's part: audio output devices coming and going are told to Dart.
        getSystemService(AudioManager.class).registerAudioDeviceCallback(new AudioDeviceListener(1, new AudioEventChannel(messenger)), null);
        // A cold start by a Watch Next row is handled here, once the channel and its handler are
        // in place.
        openWatchNextItem(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        openWatchNextItem(intent);
    }

    // A Watch Next row's launch intent (written by AndroidTvHelper) names its item, and its server when it has one.
    private void openWatchNextItem(Intent intent) {
        String itemId = intent.getStringExtra("org.moonfin.androidtv.watchnext.ITEM_ID");
        // Ordinary launches carry no item id, so nothing is sent to Dart.
        if (itemId == null) {
            return;
        }
        Map item = new HashMap();
        item.put("itemId", itemId);
        // The server extra may be absent, and then a null serverId is sent.
        item.put("serverId", intent.getStringExtra("org.moonfin.androidtv.watchnext.SERVER_ID"));
        methodChannel.invokeMethod("onWatchNextItemSelected", item);
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every other method name gets notImplemented.
        if (!call.method.equals("updateWatchNext") && !call.method.equals("clearWatchNext")) {
            result.notImplemented();
            return;
        }
        // The launcher's provider is written on the helper's own thread; the reply comes back on the main thread.
        ((Executor) watchNext.secondary).execute(() -> {
            try {
                if (call.method.equals("updateWatchNext")) {
                    watchNext.updateWatchNextChannel((List) call.arguments);
                } else {
                    watchNext.deleteWatchNextEntries();
                }
                // Flutter expects a Result to be answered on the platform thread, so both outcomes
                // are posted to the main handler and not answered from the executor.
                mainHandler.post(() -> result.success(null));
            } catch (Exception e) {
                // A failure from either helper call becomes an error reply with code "watchNext"
                // and the exception's message.
                mainHandler.post(() -> result.error("watchNext", e.getMessage(), null));
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-downs are examined; key-ups go straight to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.isFromSource(InputDevice.SOURCE_GAMEPAD) || event.isFromSource(InputDevice.SOURCE_JOYSTICK)) {
                // The key is posted, so it reaches Dart after this dispatch returns. It is sent
                // whether or not the media callback below consumes it.
                mainHandler.post(new DispatchRunnable(this, event.getKeyCode(), describeDevice(event), 6));
            }
            MediaControlCallback callback = MediaControlRegistry.activeCallback;
            // Returning true consumes the key, and the default dispatch never sees it.
            if (callback != null && callback.onMediaKey(event.getKeyCode())) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The device id is always included. Name, vendor, product and descriptor are added only when
     * the event's InputDevice is known.
     */
    private static Map describeDevice(KeyEvent event) {
        Map device = new HashMap();
        device.put("id", event.getDeviceId());
        InputDevice inputDevice = event.getDevice();
        if (inputDevice != null) {
            device.put("name", inputDevice.getName());
            device.put("vendorId", inputDevice.getVendorId());
            device.put("productId", inputDevice.getProductId());
            device.put("descriptor", inputDevice.getDescriptor());
        }
        return device;
    }
}
