package app.webview.support;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import P0.g_2;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Holds the one factory picked when this class is first loaded; every caller shares that instance.
 */
public abstract class WebViewFactoryHolder {
    public static final WebViewFactoryBoundary provider;

    static {
        WebViewFactoryBoundary apiProvider;
        create: {
            final InvocationHandler invocationHandler;
            try {
                // Reflection failures other than a missing class are rethrown, so they fail this
                // class's static initialiser on first use.
                invocationHandler = K5.b_2.r();
            } catch (final IllegalAccessException cause) {
                throw new RuntimeException(cause);
            } catch (final InvocationTargetException cause) {
                throw new RuntimeException(cause);
            } catch (final ClassNotFoundException unused) {
                // No provider class available: fall back to the unsupported factory.
                apiProvider = new g_2();
                break create;
            } catch (final NoSuchMethodException cause) {
                throw new RuntimeException(cause);
            }
            // The cast to the boundary interface happens inside the static initialiser, so a
            // mismatch fails class loading.
            WebViewProviderFactoryBoundaryInterface injectedProvider =
                (WebViewProviderFactoryBoundaryInterface) K5.b_2.e(
                    WebViewProviderFactoryBoundaryInterface.class, invocationHandler);

            apiProvider = new a1.f_2(injectedProvider, 19);
        }

        provider = apiProvider;
    }
}
