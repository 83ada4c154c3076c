// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewFactory: creates a platform view when Dart asks for one.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
