package splashscreen;

/**
 * Injector of SplashFragment; it injects nothing, the fragment only checks that its component has
 * this type.
 */
public interface SplashEntryPoint {
}
