// Stand-in for Flutter's FlutterEngine: no Dart runs here; it holds the in-process messenger and the platform views of one host.
package io.flutter.embedding.engine;

import android.view.ViewGroup;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController;

    public FlutterEngine(ViewGroup flutterView) {
        this.platformViewsController = new PlatformViewsController(flutterView);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
