/*
 * Hands each coin emission to StageCollector with kind 0.
 */
package app.quiz.stage

suspend fun HomeViewModel.collectCoins() {
    repository.getCoins().collect(StageCollector(this, 0))
}
