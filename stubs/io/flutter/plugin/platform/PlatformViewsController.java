// Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewsController: creates the views Dart asks for from the registered factories and adds them to the host's layout.
package io.flutter.plugin.platform;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();
    private final ViewGroup host;

    public PlatformViewsController(ViewGroup host) {
        this.host = host;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    // Dart's create call: the view type must be registered and the id unused.
    public PlatformView createView(String viewType, int viewId, Object creationParams) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        if (views.containsKey(viewId)) {
            throw new IllegalStateException("Trying to create an already created platform view, view id: " + viewId);
        }
        PlatformView view = factory.create(host.getContext(), viewId, creationParams);
        views.put(viewId, view);
        host.addView(view.getView());
        return view;
    }
}
