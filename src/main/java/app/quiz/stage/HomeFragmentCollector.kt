/*
 * Forwards each view model event to CategoryCollector, kind 2, while collecting.
 */
package app.quiz.stage

import category.CategoryCollector
import dev.ayoub.quizgame.ui.home.HomeFragment

suspend fun HomeFragment.collectHomeEvents() {
    viewModel.events.collect(CategoryCollector(this, 2))
}
