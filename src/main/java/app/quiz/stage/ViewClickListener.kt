/*
 * Pops one destination off the NavController found from the constructor's view, not the clicked
 * one; any kind but 2 ignores clicks.
 */
package app.quiz.stage

import android.view.View
import androidx.navigation.Navigation

/** A screen's back icon: kind 2 goes back up the navigation stack from the view's screen. */
class ViewClickListener(private val view: View, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 2) Navigation.findNavController(view).navigateUp()
    }
}
