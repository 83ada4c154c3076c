package org.moonfin.androidtv;

import android.os.Handler;
import android.os.Looper;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import java.util.concurrent.Executor;
import unnamed.AndroidTvHelper;

/**
 * The Flutter host. Dart creates player views of type "moonfin_native_video"; the app's channel
 * carries game-controller keys to Dart for its key mapping, and Dart's Watch Next updates to the
 * TV launcher.
 */
public class MainActivity extends FlutterActivity {
    public MethodChannel methodChannel;
    private AndroidTvHelper watchNext;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "org.moonfin.androidtv/main");
        watchNext = new AndroidTvHelper(this, 23);
        methodChannel.setMethodCallHandler(this::onMethodCall);
    }

    private void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!call.method.equals("updateWatchNext") && !call.method.equals("clearWatchNext")) {
            result.notImplemented();
            return;
        }
        // The launcher's provider is written on the helper's own thread; the reply comes back on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        ((Executor) watchNext.secondary).execute(() -> {
            try {
                if (call.method.equals("updateWatchNext")) {
                    watchNext.updateWatchNextChannel((List) call.arguments);
                } else {
                    watchNext.deleteWatchNextEntries();
                }
                main.post(() -> result.success(null));
            } catch (Exception e) {
                main.post(() -> result.error("watchNext", e.getMessage(), null));
            }
        });
    }
}
