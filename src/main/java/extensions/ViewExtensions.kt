/*
 * Kotlin extension that wires a view's click to a navigation action.
 */
package extensions

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

/**
 * Navigates with the given directions on click. Like the app's other callers it navigates only
 * while the current destination has the action, so a second tap during the move does nothing.
 */
fun View.onClick(directions: NavDirections) = setOnClickListener {
    val navController = it.findNavController()
    // A null destination or one without the action skips navigate, which would throw for an action
    // it cannot resolve.
    if (navController.currentDestination?.getAction(directions.actionId) != null) {
        navController.navigate(directions)
    }
}
