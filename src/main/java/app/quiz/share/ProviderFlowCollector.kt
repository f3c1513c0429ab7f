package app.quiz.share

suspend fun NavBarBinding.collectCoins() {
    // Suspends while coins keep coming; each value goes to ProviderCollector.
    repository.getCoins().collect(ProviderCollector(this, 0))
}
