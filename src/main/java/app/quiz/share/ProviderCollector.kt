package app.quiz.share

suspend fun AppShareHandler.collectFollowState() {
    // Suspends while the follow state is collected; values go to ProviderCollector.
    settings.followState.collect(ProviderCollector(this, 1))
}
