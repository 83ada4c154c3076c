// Stands in for the WebView support library boundary: WebViewProviderBoundaryInterface, whose members the callers do not reach.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
