package category;

/**
 * Injector of CategoryFragment; it injects nothing, the fragment only checks that its component
 * has this type.
 */
public interface CategoryComponent {
}
