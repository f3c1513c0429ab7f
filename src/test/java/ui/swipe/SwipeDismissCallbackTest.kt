/*
 * Drives SwipeDismissCallback through a real ViewDragHelper on a plain FrameLayout. It checks that
 * releasing a child already at its dismiss edge, with no fling speed, calls the behavior's dismiss
 * listener with that child.
 */
package ui.swipe

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwipeDismissCallbackTest {
    @Test
    fun aViewReleasedAlreadyAtItsDismissEdgeIsDismissed() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val child = View(parent.context).also { parent.addView(it); it.layout(0, 0, 300, 100) }
        val behavior = SwipeDismissBehavior<View>()
        var dismissed: View? = null
        behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
            override fun onDismiss(view: View) { dismissed = view }
            override fun onDragStateChanged(state: Int) {}
        })
        val helper = ViewDragHelper.create(parent, SwipeDismissCallback(behavior))
        // Puts the helper into the behavior's private field, so code that reads it through the
        // behavior sees the helper driving this drag.
        SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.set(behavior, helper)
        helper.captureChildView(child, 0)
        // dragged a full width, to the clamped edge, and let go there without a fling
        child.offsetLeftAndRight(300)
        // An up with no moves before it gives zero velocity, so only the position decides; pointer
        // 0 matches the capture.
        helper.processTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 50f, 0))
        assertSame(child, dismissed)
    }
}
