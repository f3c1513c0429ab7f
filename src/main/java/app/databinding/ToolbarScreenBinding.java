/*
 * Binds a how-to-play screen whose only bound value is the included toolbar's title, taken from a
 * string resource on a full invalidate. invalidateAll sets bit 2, invalidates the toolbar too and
 * requests a rebind; executeBindings then sets the title and always runs the toolbar's own
 * bindings. Toolbar changes arrive as field 0 and set bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import dev.ayoub.quizgame.R;

public final class ToolbarScreenBinding extends ToolbarContentBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        // 13 slots: the root at 0, the toolbar include at 1 and the mapped views at 2 through 12.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131296502, 2);
        viewIndexMap.put(2131296503, 3);
        viewIndexMap.put(2131296902, 4);
        viewIndexMap.put(2131296838, 5);
        viewIndexMap.put(2131296837, 6);
        viewIndexMap.put(2131296839, 7);
        viewIndexMap.put(2131296841, 8);
        viewIndexMap.put(2131296840, 9);
        viewIndexMap.put(2131296843, 10);
        viewIndexMap.put(2131296844, 11);
        viewIndexMap.put(2131296842, 12);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner){
        super.setLifecycleOwner(owner);
        // Keeps the included toolbar on the same lifecycle owner as this screen.
        this.toolbar.setLifecycleOwner(owner);
    }


    @Override
    public final void executeBindings(){
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 sets the title; bit 1 from a toolbar change skips it and just reruns the
        // toolbar's bindings below.
        if ((dirtyFlags & 2L) != 0) {
            this.toolbar.setTitle(this.getRoot().getResources().getString(R.string.how_to_play_title));
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this){
            dirtyFlags = 2;
        }
        // The toolbar is invalidated as well, so its own bindings rerun in the pass triggered
        // here.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int changeId, Object object){
        switch(fieldId){
            case 0: return onChangeToolbar((ToolbarBinding) object, changeId);
            default: return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int changeId){
        switch(changeId){
            case 0: {
                synchronized(this){
                    // Any nonzero bit keeps hasPendingBindings true, so a toolbar change leads to
                    // a new pass that reruns the toolbar.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public ToolbarScreenBinding(Object _bindingComponent, View _root, ToolbarBinding toolbar,
            TextView howTextHelp, View separator) {
        super(_bindingComponent, _root, toolbar, howTextHelp, separator);

    }
}
