/*
 * Binds a category list screen: the toolbar shows the view model's title and score LiveData, and
 * the RecyclerView gets a fresh ItemAdapter fed the items LiveData's list. Setters and LiveData
 * callbacks set bits in dirtyFlags under the instance lock and ask for a rebind. executeBindings
 * takes a snapshot of the bits, clears them, re-reads only the LiveData whose bits are set,
 * updates the matching views and then runs the toolbar's own bindings. The constructor needs
 * mapBindings to run first, since each view comes out of the returned array by slot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.category.CategoryViewModel;
import items.ItemAdapter;
import app.webview.support.ItemClickListener;
import dev.ayoub.quizgame.R;

import java.util.List;

public final class ListScreenBinding extends ListLayoutBinding {

    public static final IncludedLayouts includedLayouts;

    /**
     * Bits: 1 toolbar, 2 title, 4 items, 8 score, 16 click listener, 64 full invalidate; bit 32 is
     * also in every mask executeBindings tests.
     */
    public long dirtyFlags;

    public final RecyclerView recyclerView;

    static {
        includedLayouts = new IncludedLayouts(3);
        // The toolbar include sits under slot 0 and lands in slot 2, which is why the constructor
        // casts bindings[2] to ToolbarBinding; the 3 slots are root layout, RecyclerView and
        // toolbar.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
    }

    public ListScreenBinding(View root){
        this(root, mapBindings(root, 3, includedLayouts, null));
    }

    private ListScreenBinding(View root, Object[] bindings) {
        super(null, root, (ToolbarBinding)bindings[2]);
        // The -1 is replaced by 64 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Setting 64 hits every mask, so the first executeBindings fills the title, score and
        // list.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner){
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included toolbar's bindings follow the same lifecycle as this
        // screen.
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
        synchronized(this){
            // Bit 16 is in the items mask 116 but not in 98 or 104, so only the adapter is rebuilt
            // with the new listener; title and score are left alone.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings(){
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemClickListener itemClickListener = (this.clickListener);
        CategoryViewModel categoryViewModel = (this.itemsViewModel);
        // items or click listener changed
        long itemsFlags = dirtyFlags & 116;
        ListAdapter listAdapter = null;
        String title;
        List items;
        Integer score;
        // 126 covers every bit except 1, so a change flagged only by bit 1 skips all LiveData
        // reads.
        if ((dirtyFlags & 126) != 0) {
            if ((dirtyFlags & 98) != 0) {
                LiveData titleData;
                if (categoryViewModel != null) {
                    titleData = categoryViewModel.title;
                } else {
                    titleData = null;
                }
                // Slot 1 matches field id 1 in onFieldChange, so a later title change sets bit 2
                // and comes back into this branch.
                updateLiveDataRegistration(1, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
            } else {
                title = null;
            }
            if (itemsFlags != 0) {
                LiveData itemsData;
                if (categoryViewModel != null) {
                    itemsData = categoryViewModel.items;
                } else {
                    itemsData = null;
                }
                // Slot 2 matches field id 2, whose change sets bit 4 inside the items mask.
                updateLiveDataRegistration(2, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData scoreData;
                if (categoryViewModel != null) {
                    scoreData = categoryViewModel.score;
                } else {
                    scoreData = null;
                }
                // Slot 3 matches field id 3, whose change sets bit 8 inside the score mask 104.
                updateLiveDataRegistration(3, scoreData);
                if (scoreData != null) {
                    score = (Integer) scoreData.getValue();
                } else {
                    score = null;
                }
            } else {
                score = null;
            }
        } else {
            score = null;
            title = null;
            items = null;
        }
        // Each value is pushed only under its own mask, so a null left by a skipped read never
        // blanks the toolbar on an unrelated change.
        if ((dirtyFlags & 98) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 104) != 0) {
            this.toolbar.setScore(score);
        }
        if (itemsFlags != 0) {
            RecyclerView view = this.recyclerView;
            if (items != null) {
                // A new adapter on each rebind captures the current listener; with null items the
                // adapter stays null and the RecyclerView is given none.
                listAdapter = new ItemAdapter(itemClickListener);
                listAdapter.submitList(items);
            }
            view.setAdapter(listAdapter);
        }
        // Runs the included toolbar's bindings in this same pass.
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
            // Assigns rather than ORs: 64 alone lies in every mask, so any bits it overwrites are
            // still covered.
            dirtyFlags = 64;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public final boolean onToolbarChanged(int changeId){
        switch(changeId){
            case 0: {
                synchronized(this){
                    // Bit 1 is in no mask executeBindings tests; it only keeps hasPendingBindings
                    // true until the next rebind.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onItemsChanged(int changeId){
        switch(changeId){
            case 0: {
                synchronized(this){
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChanged(int changeId){
        switch(changeId){
            case 0: {
                synchronized(this){
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, int changeId, Object object){
        // Field ids match the updateLiveDataRegistration slots in executeBindings; only changeId 0
        // sets a bit, and true reports that the change was taken.
        switch (fieldId) {
            case 0: return onToolbarChanged(changeId);
            case 1: return onTitleChanged(changeId);
            case 2: return onItemsChanged(changeId);
            case 3: {
                // score changed
                if (changeId == 0) {
                    synchronized(this){
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            }
            default: return false;
        }
    }

}
