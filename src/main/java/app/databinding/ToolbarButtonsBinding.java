/*
 * Drives the toolbar include and three buttons from a TaskViewModel's two LiveData values.
 * executeBindings copies and clears the dirty bits under the lock. It reads score when a bit in
 * 0x19 is set and flowState when a bit in 0x1a is set, registering each LiveData in its local slot
 * so later changes come back through onFieldChange. It then pushes the score, plus the title on a
 * full invalidation, into the include and runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import binding.BindingMapper;
import dev.ayoub.quizgame.R;
import flow.FlowState;
import app.quiz.share.TaskViewModel;

/**
 * Maps TaskViewModel score and flow state onto the toolbar include and onto three buttons'
 * enabled state and alpha. The include is kept in step for lifecycle, invalidation and pending
 * checks.
 */
public final class ToolbarButtonsBinding extends MenuLayoutBinding {
        /**
         * The layout has nine binding slots. The toolbar include sits in slot 4 and inflates
         * R.layout.toolbar, and views looked up by id fill slots 5 to 8.
         */
        public static final IncludedLayouts INCLUDES = new IncludedLayouts(9);
        public static final SparseIntArray VIEWS_WITH_IDS;
        static {
            INCLUDES.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {4},
                new int[] {R.layout.toolbar});
            VIEWS_WITH_IDS = new SparseIntArray();
            VIEWS_WITH_IDS.put(R.id.buttonsTopSpace, 5);
            VIEWS_WITH_IDS.put(R.id.buttons, 6);
            VIEWS_WITH_IDS.put(R.id.buttonsMiddleSpace, 7);
            VIEWS_WITH_IDS.put(R.id.buttonsBottomSpace, 8);
        }
        /**
         * Bit 0x1 means score changed, 0x2 flowState changed, 0x4 local field 2 changed, and 0x10
         * a full invalidation. Bit 0x8 appears in the masks but is not set in this class, and the
         * field starts at 0.
         */
        public long dirtyFlags;

        public ToolbarButtonsBinding(Object bindingComponent, View root, Button shareButton, Button otherAppButton,
                Button instagramButton, Button facebookButton, Button rateButton, ToolbarBinding toolbar) {
            super(bindingComponent, root, shareButton, otherAppButton, instagramButton, facebookButton, rateButton, toolbar);
        }

        @Override
        public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // The include is a separate binding, so it gets the owner passed on explicitly.
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        // Field id 0 means that all properties changed
        public final boolean onChangeNavBarFlowState(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
            return false;
        }

        /**
         * Returning true tells onFieldChange's caller that this binding became dirty; any nonzero
         * field id is ignored.
         */
        public final boolean onChangeNavBarScore(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }
            TaskViewModel navBar = this.navBar;
            float otherAppAlpha = 0.0f;
            boolean instagramEnabled = false;
            FlowState flowState = null;
            Integer navBarScore = null;
            float instagramAlpha;
            boolean facebookEnabled;
            float facebookAlpha;
            boolean otherAppEnabled;

            compute: {
                // 0x1b is the union of the score mask 0x19 and the flowState mask 0x1a.
                if ((dirtyFlags & 0x1bL) != 0L) {
                    // read navBar.score
                    if ((dirtyFlags & 0x19L) != 0L) {
                        LiveData score;
                        if (navBar != null) {
                            score = navBar.score;
                        } else {
                            score = null;
                        }
                        // Slot 0 is the case onFieldChange sends to onChangeNavBarScore, so later
                        // score values set bit 0x1.
                        updateLiveDataRegistration(0, score);
                        if (score != null) {
                            navBarScore = (Integer) score.getValue();
                        } else {
                            navBarScore = null;
                        }
                    }
                    // read navBar.flowState
                    if ((dirtyFlags & 0x1aL) != 0L) {
                        LiveData flowStateData;
                        if (navBar != null) {
                            flowStateData = navBar.flowState;
                        } else {
                            flowStateData = null;
                        }
                        // Slot 1 is the case onFieldChange sends to onChangeNavBarFlowState, so
                        // later values set bit 0x2.
                        updateLiveDataRegistration(1, flowStateData);
                        if (flowStateData != null) {
                            flowState = (FlowState) flowStateData.getValue();
                        }
                        // A null flowState or view model leaves all three flags false, so all
                        // three buttons end up disabled at alpha 0.6.
                        if (flowState != null) {
                            instagramEnabled = flowState.instagramEnabled;
                            facebookEnabled = flowState.facebookEnabled;
                            otherAppEnabled = flowState.otherAppEnabled;
                        } else {
                            facebookEnabled = false;
                            otherAppEnabled = false;
                        }
                        if ((dirtyFlags & 0x1aL) != 0L) {
                            dirtyFlags |= instagramEnabled ? 0x40L : 0x20L;
                        }
                        if ((dirtyFlags & 0x1aL) != 0L) {
                            dirtyFlags |= facebookEnabled ? 0x100L : 0x80L;
                        }
                        if ((dirtyFlags & 0x1aL) != 0L) {
                            dirtyFlags |= otherAppEnabled ? 0x400L : 0x200L;
                        }
                        // Example: instagramEnabled true with the other two false gives
                        // instagramButton alpha 1.0, enabled. facebookButton and otherAppButton
                        // get alpha 0.6, disabled.
                        instagramAlpha = instagramEnabled ? 1.0f : 0.6f;
                        facebookAlpha = facebookEnabled ? 1.0f : 0.6f;
                        otherAppAlpha = otherAppEnabled ? 1.0f : 0.6f;
                        // Skips the zero defaults below. Those apply only when flowState was not
                        // read, and in that case the button writes are skipped too, since they use
                        // the same 0x1a mask.
                        break compute;
                    }
                }
                facebookAlpha = 0.0f;
                facebookEnabled = false;
                otherAppEnabled = false;
                instagramAlpha = 0.0f;
            }

            if ((dirtyFlags & 0x1aL) != 0L) {
                if (BindingMapper.SDK_INT >= 11) {
                    this.otherAppButton.setAlpha(otherAppAlpha);
                    this.instagramButton.setAlpha(instagramAlpha);
                    this.facebookButton.setAlpha(facebookAlpha);
                }
                this.otherAppButton.setEnabled(otherAppEnabled);
                this.instagramButton.setEnabled(instagramEnabled);
                this.facebookButton.setEnabled(facebookEnabled);
            }
            if ((dirtyFlags & 0x19L) != 0L) {
                this.toolbar.setScore(navBarScore);
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                // Set only on a full invalidation, from the tasks_title string resource,
                // independent of the view model.
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.tasks_title));
            }
            // Runs after the setters above, so the include's new score and title reach its views
            // in this same pass.
            executeBindingsOn(toolbar);
        }

        @Override
        public final boolean hasPendingBindings() {
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            // Work pending in the include counts as pending here too.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public final void invalidateAll() {
            synchronized(this) {
                    dirtyFlags = 0x10L;
            }
            // Makes the include redo all its own bindings in the next pass.
            toolbar.invalidateAll();
            requestRebind();
        }

        @Override
        public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
            switch (localFieldId) {
                case 0:
                    return onChangeNavBarScore(fieldId);
                case 1:
                    return onChangeNavBarFlowState(fieldId);
                case 2:
                    if (fieldId == 0) {
                        synchronized(this) {
                            // Bit 0x4 is in none of the masks executeBindings reads, so no view is
                            // rewritten for this change.
                            dirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                    return false;
            }
            return false;
        }
    }
