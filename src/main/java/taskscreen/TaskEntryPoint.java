package taskscreen;

/**
 * Injector of TaskFragment; it injects nothing, the fragment only checks that its component has
 * this type.
 */
public interface TaskEntryPoint {
}
