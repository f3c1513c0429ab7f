/*
 * Casting here makes a producer that returns anything but a ViewModelStoreOwner, such as a
 * FragmentLambda of an arguments kind, fail with ClassCastException on first use.
 */
package category;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The view-model owner a screen's view model lives in, taken from its producer when first needed.
 */
public final class OwnerLambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerLambda(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
