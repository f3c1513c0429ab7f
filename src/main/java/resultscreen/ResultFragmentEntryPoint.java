package resultscreen;

/**
 * Injector of ResultFragment; the fragment reads its sound player from the component's
 * singletonComponent.
 */
public interface ResultFragmentEntryPoint {
}
