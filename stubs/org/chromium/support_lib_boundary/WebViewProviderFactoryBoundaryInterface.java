// Stands in for the WebView support library boundary: the provider's entry points.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webView);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    InvocationHandler getProxyController();

    InvocationHandler getTracingController();

    String[] getSupportedFeatures();
}
