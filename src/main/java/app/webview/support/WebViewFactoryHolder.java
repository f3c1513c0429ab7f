/*
 * Builds the process-wide WebViewProviderFactory once, when the class is first initialized. It
 * loads the support glue class through the WebView class loader, calls that class's static factory
 * method, and wraps the returned InvocationHandler as a boundary interface behind an adapter. When
 * the glue class is absent it uses IncompatibleApkWebViewProviderFactory instead.
 */
package app.webview.support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import androidx.webkit.internal.IncompatibleApkWebViewProviderFactory;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;
import androidx.webkit.internal.WebViewProviderFactoryAdapter;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public abstract class WebViewFactoryHolder {
    public static final WebViewProviderFactory provider;

    static {
        WebViewProviderFactory apiProvider;
        create: {
            final InvocationHandler invocationHandler;
            try {
                // Passing false to Class.forName skips the glue class's static initializer during
                // lookup, and invoke(null) is used because the method is static.
                invocationHandler = (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil",
                        false, WebViewGlueCommunicator.getWebViewClassLoader())
                        .getDeclaredMethod("createWebViewProviderFactory").invoke(null);
            } catch (final IllegalAccessException cause) {
                // Reflection failures other than a missing class are rethrown unchecked, which
                // makes initialization of this holder fail.
                throw new RuntimeException(cause);
            } catch (final InvocationTargetException cause) {
                throw new RuntimeException(cause);
            } catch (final ClassNotFoundException unused) {
                // No provider class available: fall back to the unsupported factory.
                apiProvider = new IncompatibleApkWebViewProviderFactory();
                // break create skips the boundary cast and the adapter below, so the fallback
                // becomes the value stored in provider.
                break create;
            } catch (final NoSuchMethodException cause) {
                throw new RuntimeException(cause);
            }
            WebViewProviderFactoryBoundaryInterface injectedProvider =
                (WebViewProviderFactoryBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                    WebViewProviderFactoryBoundaryInterface.class, invocationHandler);

            apiProvider = new WebViewProviderFactoryAdapter(injectedProvider);
        }

        provider = apiProvider;
    }
}
