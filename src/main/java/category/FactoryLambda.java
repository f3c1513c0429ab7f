/*
 * Supplies the factory lambda for a lazy view-model delegate: it resolves the owner on each call,
 * prefers that owner's default factory, and falls back to the fragment's own.
 */
package category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory for a screen's view model: the lazy owner's default one, else the fragment's.
 */
public final class FactoryLambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryLambda(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // getValue creates the owner on the first call and returns the same one after.
        Object owner = this.owner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
