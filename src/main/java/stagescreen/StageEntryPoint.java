package stagescreen;

/**
 * Injector of StageFragment; it injects nothing, the fragment only checks that its component has
 * this type.
 */
public interface StageEntryPoint {
}
