package org.moonfin.androidtv;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter host. Dart creates player views of type "moonfin_native_video"; the app's channel
 * carries game-controller keys to Dart for its key mapping.
 */
public class MainActivity extends FlutterActivity {
    public MethodChannel methodChannel;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "org.moonfin.androidtv/main");
    }
}
