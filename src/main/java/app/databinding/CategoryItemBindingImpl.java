/*
 * Binds a Category to a row: its name and star count go to two TextViews, and its locked flag
 * picks the lock icon and dims the row to alpha 0.85. A row click hands the category to the
 * listener's ItemViewModel. invalidateAll stores bit 0x4. executeBindings clears the bits under
 * the lock, rewrites the views when 0x1 or 0x4 is set, and attaches the click listener only on
 * 0x4.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingMapper;
import callback.ClickHandler;
import callback.ClickListener;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Category;
import app.webview.support.ItemClickListener;
import viewmodel.ItemViewModel;

public final class CategoryItemBindingImpl extends CategoryItemBinding implements ClickHandler {
        public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
            // Places the container, looked up by id, in slot 4 of the five-slot array that
            // mapBindings fills. The constructor reads slots 0 to 3 as the root, name text, lock
            // icon and star text.
            VIEW_IDS.put(R.id.category_item_container, 4);
        }
        public long dirtyFlags = -1L;
        public final ConstraintLayout rootLayout;
        public final ImageView lockIcon;
        public final ClickListener rootClickListener;

        public CategoryItemBindingImpl(View root) {
            this(root, BindingMapper.mapBindings(root, 5, null, VIEW_IDS));
        }

        private CategoryItemBindingImpl(View root, Object[] bindings) {
            super(null, root
                    , (TextView) bindings[1]
                    , (TextView) bindings[3]
                    , (View) bindings[4]
                );
            rootLayout = (ConstraintLayout) bindings[0];
            rootLayout.setTag(null);
            lockIcon = (ImageView) bindings[2];
            lockIcon.setTag(null);
            nameText.setTag(null);
            starText.setTag(null);
            setRootTag(root);
            // A single listener with callback id 1 routes row clicks to onClick. It is created
            // once here and attached in executeBindings.
            rootClickListener = new ClickListener(this, 1);
            invalidateAll();
        }

        @Override
        public final void setViewModel(ItemClickListener viewModel) {
            this.viewModel = viewModel;
            synchronized(this) {
                    // Bit 0x2 is in no mask executeBindings reads, because the listener is read
                    // only at click time. This call therefore only marks work as pending.
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }

        @Override
        public final void onClick(int callbackId) {
            // Both values are read when the click happens, so the ones current at that moment are
            // reported. With no listener or no target the click is dropped, and a null category is
            // passed on as is.
            Category category = this.category;
            ItemClickListener viewModel = this.viewModel;
            if (viewModel != null) {
                ItemViewModel target = (ItemViewModel) viewModel.target;
                if (target != null) {
                    target.itemClick.setValue(category);
                }
            }
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            Category category = this.category;
            String categoryName = null;
            float rootAlpha;
            String categoryStarString;
            Drawable lockDrawable;

            if ((dirtyFlags & 0x5L) != 0L) {
                boolean categoryLocked;
                int categoryStar;
                boolean iconLocked;
                // A null category binds as an unlocked row with no name and star text "0".
                if (category != null) {
                    categoryLocked = category.isLocked();
                    categoryName = category.getName();
                    categoryStar = category.getStar();
                    iconLocked = category.isLocked();
                } else {
                    categoryLocked = false;
                    iconLocked = false;
                    categoryStar = 0;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= categoryLocked ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= iconLocked ? 0x40L : 0x20L;
                }
                // Example: a locked category with 3 stars gets alpha 0.85, star text "3" and the
                // category_locked icon. An unlocked one gets alpha 1.0 and category_open.
                rootAlpha = categoryLocked ? 0.85f : 1.0f;
                categoryStarString = String.valueOf(categoryStar);
                lockDrawable = AppCompatResources.getDrawable(this.lockIcon.getContext(),
                        iconLocked ? R.drawable.category_locked : R.drawable.category_open);
            } else {
                rootAlpha = 0.0f;
                lockDrawable = null;
                categoryStarString = null;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (BindingMapper.SDK_INT >= 11) {
                    this.rootLayout.setAlpha(rootAlpha);
                }
                this.lockIcon.setImageDrawable(lockDrawable);
                TextViewBindingAdapter.setText(this.nameText, categoryName);
                TextViewBindingAdapter.setText(this.starText, categoryStarString);
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                // Attached only on a full invalidation, since the listener object never changes.
                this.rootLayout.setOnClickListener(rootClickListener);
            }
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags == 0) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    // Replaces all bits rather than adding to them. Bit 0x4 alone covers both the
                    // view data and the click listener.
                    dirtyFlags = 0x4L;
            }
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
            // This class registers no observable field, so field changes never dirty it.
            return false;
        }
    }
