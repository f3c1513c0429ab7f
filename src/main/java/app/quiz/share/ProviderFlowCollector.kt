/*
 * Passes each coin emission to ProviderCollector kind 0, which sets score.
 */
package app.quiz.share

suspend fun TaskViewModel.collectCoins() {
    repository.getCoins().collect(ProviderCollector(this, 0))
}
