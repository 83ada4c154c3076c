// Stands in for the WebView support library boundary: converts between framework and support objects.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    Object convertServiceWorkerSettings(InvocationHandler serviceWorkerSettings);
}
