/*
 * Binds a stage row in one pass per set of dirty bits. executeBindings copies and clears the bits
 * under the lock. When bit 0x1 or 0x4 is set, it turns the stage's id, score and locked flag into
 * texts, visibilities and a background, and it attaches both click listeners only on 0x4.
 * invalidateAll stores 0x4 and requests a rebind, while setViewModel adds 0x2. Clicks reach
 * onClick, which reads the stage and listener at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.BindingMapper;
import callback.ClickHandler;
import callback.ClickListener;
import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;
import app.webview.support.ItemClickListener;
import viewmodel.ItemViewModel;

/**
 * Binds a Stage to score, id, lock icon, stage background and group visibility. Both the row and
 * the play button report the stage.
 */
public final class StageItemBindingImpl extends StageItemBinding implements ClickHandler {
        /**
         * Views looked up by id fill slots 7 to 10 of the eleven-slot array. The constructor reads
         * slots 0 to 6 as root, stage background, lock icon, score text, id text, play button and
         * group.
         */
        public static final SparseIntArray VIEW_IDS = new SparseIntArray();
        static {
            VIEW_IDS.put(R.id.starImage, 7);
            VIEW_IDS.put(R.id.starImage2, 8);
            VIEW_IDS.put(R.id.starImage3, 9);
            VIEW_IDS.put(R.id.lockIcon, 10);
        }
        /**
         * Starts with every bit set, so hasPendingBindings is true until the first pass.
         */
        public long dirtyFlags = -1L;
        public final ConstraintLayout rootLayout;
        public final ImageView lockIcon;
        public final ClickListener rootClickListener;
        public final ClickListener playClickListener;

        public StageItemBindingImpl(View root) {
            this(root, BindingMapper.mapBindings(root, 11, null, VIEW_IDS));
        }

        private StageItemBindingImpl(View root, Object[] bindings) {
            super(null, root
                    , (Group) bindings[6]
                    , (ImageButton) bindings[5]
                    , (TextView) bindings[3]
                    , (TextView) bindings[4]
                    , (View) bindings[1]
                );
            stageGroup.setTag(null);
            playButton.setTag(null);
            rootLayout = (ConstraintLayout) bindings[0];
            rootLayout.setTag(null);
            lockIcon = (ImageView) bindings[2];
            lockIcon.setTag(null);
            scoreText.setTag(null);
            stageIdText.setTag(null);
            stageBackground.setTag(null);
            setRootTag(root);
            // Each listener carries its own callback id into onClick.
            rootClickListener = new ClickListener(this, 1);
            playClickListener = new ClickListener(this, 2);
            invalidateAll();
        }

        @Override
        public final void setViewModel(ItemClickListener viewModel) {
            this.viewModel = viewModel;
            synchronized(this) {
                    // No mask in executeBindings includes 0x2, because the listener is read only
                    // when a click arrives.
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }

        @Override
        public final void onClick(int callbackId) {
            // Callback 1 is the item itself, callback 2 the play button; both report the stage
            switch(callbackId) {
                case 1:
                case 2: {
                    Stage stage = this.stage;
                    ItemClickListener viewModel = this.viewModel;
                    if (viewModel == null) {
                        return;
                    }
                    ItemViewModel target = (ItemViewModel) viewModel.target;
                    if (target == null) {
                        return;
                    }
                    // The stage may be null; it is passed on unchanged.
                    target.itemClick.setValue(stage);
                }
                break;
            }
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            Stage stage = this.stage;
            int stageGroupVisibility = View.VISIBLE;
            // stage has no setter here. A new stage therefore reaches the views through a pass
            // that sees bit 0x4, such as one after invalidateAll.
            long stageDirty = dirtyFlags & 0x5L;
            String stageScoreString;
            int lockIconVisibility;
            Drawable stageBackgroundDrawable;
            String stageIdString;

            if (stageDirty != 0L) {
                int stageScore;
                boolean stageLocked;
                int stageId;
                // A null stage binds as unlocked, with id and score texts "0".
                if (stage != null) {
                    stageScore = stage.getStageScore();
                    stageLocked = stage.isStageLocked();
                    stageId = stage.getId();
                } else {
                    stageId = 0;
                    stageScore = 0;
                    stageLocked = false;
                }
                if (stageDirty != 0L) {
                    // 0x110, 0x88, 0x40 and 0x20 only record which branch was taken. None of them
                    // overlaps the 0x5 or 0x4 masks read afterwards.
                    dirtyFlags |= stageLocked ? 0x110L : 0x88L;
                }
                stageScoreString = String.valueOf(stageScore);
                // Example: stage id 5 with score 120, locked, gives texts "5" and "120", lock icon
                // VISIBLE, the stage_locked background and the group GONE. Unlocked gives lock
                // icon GONE, stage_open and the group VISIBLE.
                lockIconVisibility = stageLocked ? View.VISIBLE : View.GONE;
                boolean stageUnlocked = !stageLocked;
                stageBackgroundDrawable = AppCompatResources.getDrawable(this.stageBackground.getContext(),
                        stageLocked ? R.drawable.stage_locked : R.drawable.stage_open);
                stageIdString = String.valueOf(stageId);
                if ((dirtyFlags & 0x5L) != 0L) {
                    dirtyFlags |= stageUnlocked ? 0x40L : 0x20L;
                }
                if (!stageUnlocked) {
                    stageGroupVisibility = View.GONE;
                }
            } else {
                stageScoreString = null;
                stageIdString = null;
                stageBackgroundDrawable = null;
                // These defaults are never applied, since the writes below use the same 0x5 mask
                // that skipped this block.
                lockIconVisibility = 0;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                this.stageGroup.setVisibility(stageGroupVisibility);
                this.lockIcon.setVisibility(lockIconVisibility);
                TextViewBindingAdapter.setText(this.scoreText, stageScoreString);
                TextViewBindingAdapter.setText(this.stageIdText, stageIdString);
                this.stageBackground.setBackground(stageBackgroundDrawable);
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                this.playButton.setOnClickListener(playClickListener);
                // Attached only on a full invalidation, because both listener objects are fixed at
                // construction.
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
                    // Overwrites the bits with 0x4, which alone makes the next pass rebind all
                    // views and both listeners.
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
