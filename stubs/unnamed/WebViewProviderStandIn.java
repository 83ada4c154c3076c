// Stands in for the WebView provider (Chromium) behind the support library boundary: each object it hands
// out is an InvocationHandler that answers a method by name from the values it was given, keeps every
// argument list it was called with, and gives a peer once per object.
package unnamed;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class WebViewProviderStandIn implements WebViewProviderFactoryBoundaryInterface {
    public static final class BoundaryObject implements InvocationHandler {
        public final Map<String, Object> answers = new HashMap<>();
        public final List<Object[]> calls = new ArrayList<>();
        private Object peer;

        public BoundaryObject answer(String method, Object value) {
            answers.put(method, value);
            return this;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            if (method.getName().equals("getOrCreatePeer")) {
                if (peer == null) {
                    peer = ((Callable<?>) args[0]).call();
                }
                return peer;
            }
            calls.add(new Object[] {method.getName(), args});
            return answers.get(method.getName());
        }
    }

    @Override
    public InvocationHandler createWebView(WebView webView) {
        return new BoundaryObject();
    }

    @Override
    public InvocationHandler getWebkitToCompatConverter() {
        return new BoundaryObject();
    }

    @Override
    public InvocationHandler getStatics() {
        return new BoundaryObject();
    }

    @Override
    public InvocationHandler getProxyController() {
        return new BoundaryObject();
    }

    @Override
    public InvocationHandler getTracingController() {
        return new BoundaryObject();
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[] {"WEB_MESSAGE_LISTENER", "POST_WEB_MESSAGE", "WEB_MESSAGE_CALLBACK_ON_MESSAGE"};
    }
}
