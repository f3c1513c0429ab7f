package ui.swipe;

import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import ui.MaterialMembers;

/**
 * Keeps a dragged child on its horizontal line within one width of where the drag began. It fades
 * the child as it moves, and on release settles it off-screen or back at the start.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {
        public int capturedPointerId, initialLeft;
        public final SwipeDismissBehavior behavior;

        public SwipeDismissCallback(SwipeDismissBehavior behavior) {
            this.behavior = behavior;
            // -1 means no pointer is captured. tryCaptureView then accepts any pointer; otherwise
            // it accepts only the captured one.
            capturedPointerId = -1;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return (capturedPointerId == -1 || capturedPointerId == pointerId) &&
                    behavior.canSwipeDismissView(child);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            this.capturedPointerId = activePointerId;
            this.initialLeft = capturedChild.getLeft();
            ViewParent parent = capturedChild.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Drag state changes need no handling here
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min;
            int max;
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            // The branches compare behavior.swipeDirection with the three direction constants. Any other value
            // falls through to the two-way range.
            int swipeDirection = (int) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "swipeDirection");
            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                // Allow swiping in either direction
                min = initialLeft - child.getWidth();
                max = initialLeft + child.getWidth();
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                if (isRtl) {
                    // Only allow dismiss to the left in RTL layout
                    min = initialLeft - child.getWidth();
                    max = initialLeft;
                } else {
                    // Only allow dismiss to the right in LTR layout
                    min = initialLeft;
                    max = initialLeft + child.getWidth();
                }
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                if (isRtl) {
                    // Only allow dismiss to the right in RTL layout
                    min = initialLeft;
                    max = initialLeft + child.getWidth();
                } else {
                    // Only allow dismiss to the left in LTR layout
                    min = initialLeft - child.getWidth();
                    max = initialLeft;
                }
            } else {
                // Any other direction value allows swiping either way
                min = initialLeft - child.getWidth();
                max = initialLeft + child.getWidth();
            }
            // Clamps left into [min, max]. With initialLeft 0 and width 300, start-to-end in LTR
            // gives [0, 300], so a drag to -50 stays at 0.
            return Math.min(Math.max(min, left), max);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Returning the current top means the child never moves vertically.
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return child.getWidth();
        }

        @Override
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            // Alpha is 1 until travel reaches width*alphaStartSwipeDistance and 0 from
            // width*alphaEndSwipeDistance, linear between. For width 400, alphaStartSwipeDistance 0.1
            // and alphaEndSwipeDistance 0.6 the bounds are 40 and 240, and travel 140 gives alpha 0.5.
            float startAlphaSwipeDistance = child.getWidth()
                    * (float) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "alphaStartSwipeDistance");
            float endAlphaSwipeDistance = child.getWidth()
                    * (float) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "alphaEndSwipeDistance");
            float distance = Math.abs(left - initialLeft);
            if (distance <= startAlphaSwipeDistance) {
                child.setAlpha(1);
            } else if (distance >= endAlphaSwipeDistance) {
                child.setAlpha(0);
            } else {
                // We're within the disappear range, calculate what alpha to use
                float fraction = (distance - startAlphaSwipeDistance)
                                / (endAlphaSwipeDistance - startAlphaSwipeDistance);
                child.setAlpha(Math.min(Math.max(0f, 1f - fraction), 1f));
            }
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Freeing the pointer lets the next touch capture the view again.
            capturedPointerId = -1;

            int childWidth = child.getWidth();
            int targetLeft;
            boolean dismiss = false;

            // Any nonzero horizontal velocity counts as a fling, and the distance threshold is
            // then not used. A direction value outside the three constants never dismisses on a
            // fling.
            if (xvel != 0f) {
                // View was flung
                final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                int swipeDirection = (int) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "swipeDirection");
                if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                    // Any fling direction dismisses
                    dismiss = true;
                } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                    if (isRtl) {
                        // Swiping start-to-end so fling direction has to be negative in RTL
                        dismiss = xvel < 0f;
                    } else {
                        // Swiping left-to-right, so fling direction has to be positive in LTR
                        dismiss = xvel > 0f;
                    }
                } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                    if (isRtl) {
                        // Swiping end-to-start , so fling direction has to be positive in RTL
                        dismiss = xvel > 0f;
                    } else {
                        // Swiping right-to-left, so fling direction has to be negative in LTR
                        dismiss = xvel < 0f;
                    }
                }
            } else {
                int distance = child.getLeft() - initialLeft;
                // Without a fling, the view dismisses once travel reaches width*dragDismissThreshold either way. For
                // width 400 and dragDismissThreshold 0.5 that is 200 px.
                int thresholdDistance = Math.round(child.getWidth()
                        * (float) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "dragDismissThreshold"));
                dismiss = Math.abs(distance) >= thresholdDistance;
            }

            // The off-screen target is one full width from the start. It goes left for negative
            // velocity or a leftward offset, and right otherwise.
            if (dismiss) {
                // Dismiss should animate the view off screen in the current swipe direction
                targetLeft = xvel < 0f || child.getLeft() < initialLeft
                                ? initialLeft - childWidth
                                : initialLeft + childWidth;
            } else {
                // If not dismissing, animate back to the original position
                targetLeft = initialLeft;
            }

            // Settle the view at the target position
            ViewDragHelper viewDragHelper =
                    (ViewDragHelper) MaterialMembers.get(SwipeDismissBehavior.class, behavior, "viewDragHelper");
            if (viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
                // The runnable is posted only when the settle call returns true.
                Runnable task = (Runnable) MaterialMembers.create(SwipeDismissBehavior.class, "SettleRunnable",
                        behavior, child, dismiss);
                child.postOnAnimation(task);
            } else if (dismiss && behavior.getListener() != null) {
                // Already at the target: nothing settles, so the dismissal is told here.
                behavior.getListener().onDismiss(child);
            }
        }
    }
