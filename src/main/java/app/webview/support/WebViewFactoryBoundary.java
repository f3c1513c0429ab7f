/*
 * Declares the three operations a WebView provider factory offers: wrapping a WebView in a
 * provider, returning the statics interface, and listing its features as strings.
 */
package app.webview.support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewFactoryBoundary {
    WebViewProviderBoundaryInterface createWebView(WebView webView);
    StaticsBoundaryInterface getStatics();
    String[] getFeatures();
}
