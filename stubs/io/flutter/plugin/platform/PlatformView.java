// Stand-in for Flutter's io.flutter.plugin.platform.PlatformView: an Android view that Dart places in its widget tree.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
