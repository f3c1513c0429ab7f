/*
 * Image binding with nothing to bind: invalidateAll sets the one dirty bit and requests a rebind,
 * and executeBindings only clears it, so hasPendingBindings is true between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageScreenBinding extends ImageLayoutBinding {

    public static final SparseIntArray viewIndexMap;

    /**
     * Guarded by the instance lock in every method; 1 is the only value set here, and 0 means
     * nothing is pending.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131296569, 1);
    }

    @Override
    public final void executeBindings(){
        synchronized(this){
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this){
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll(){
        synchronized(this){
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int changeId, Object object){
        // No fields are observed, so no change is ever taken.
        return false;
    }


    public ImageScreenBinding(Object component, View root, ImageView icon, 
                              ConstraintLayout contentLayout) {
        super(component, root, icon, contentLayout);

    }
}
