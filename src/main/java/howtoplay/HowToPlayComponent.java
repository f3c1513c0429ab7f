package howtoplay;

/**
 * Injector of HowToPlayFragment; it injects nothing, the fragment only checks that its component
 * has this type.
 */
public interface HowToPlayComponent {
}
