/*
 * Gives both the store lambda and the extras lambda of a lazy view-model delegate from one class,
 * picking by the parity of kind; two instances over one Lazy read the same owner.
 */
package category;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Reads the lazy owner: even kinds give its view-model store, odd kinds its creation extras (none
 * when the owner has no defaults).
 */
public final class StoreLambda implements Function0 {
    public final Lazy owner;
    public final int kind;

    public StoreLambda(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        // Parity decides: kind 4 gives the store, kind 5 the extras.
        if (this.kind % 2 == 0) {
            return owner.getViewModelStore();
        }
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        // An owner without defaults yields Empty rather than null, so the factory gets a usable
        // CreationExtras.
        return CreationExtras.Empty.INSTANCE;
    }
}
