/*
 * Widens protected ViewDataBinding members to public, adapts the runtime's onFieldChange argument
 * order to the app's own, and fixes the binding component to null. The app's binding classes
 * extend it, so the runtime drives them through the overrides here while they implement only the
 * reordered onFieldChange.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The app's one binding base over ViewDataBinding. It opens to the mapper and the fragments the
 * runtime members they call from outside a binding class; everything else is the runtime's.
 */
public abstract class BindingMapper extends ViewDataBinding {
    /** Build.VERSION.SDK_INT, which ViewDataBinding keeps to its package. */
    public static final int SDK_INT = getBuildSdkInt();

    public BindingMapper(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** mapBindings with no binding component, as every binding in this app uses it. */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    /** The app's bindings write onFieldChange with the field id before the changed object. */
    protected abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The runtime calls this order (local id, object, field id); swapping here means
        // subclasses never see the runtime's signature, and being final, no subclass can bypass
        // the swap.
        return onFieldChange(localFieldId, fieldId, object);
    }

    /** The app's bindings take their variables through fields and setters, not by BR id. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the runtime, and any layout that sets a variable by id, that no
        // variable was taken.
        return false;
    }
}
