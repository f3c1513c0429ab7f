/*
 * Hands each stored switch state to StageCollector with kind 1.
 */
package app.quiz.stage

suspend fun HomeViewModel.collectSwitchState() {
    settings.switchState.collect(StageCollector(this, 1))
}
