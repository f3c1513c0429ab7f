package app.quiz.stage

suspend fun HomeViewModel.collectStageFlow() {
    // Suspends while coins keep coming; each value goes to StageCollector.
    repository.getCoins().collect(StageCollector(this, 0))
}
