package game;

/**
 * Injector of GameFragment; it injects nothing, the fragment only checks that its component has
 * this type.
 */
public interface GameComponent {
}
