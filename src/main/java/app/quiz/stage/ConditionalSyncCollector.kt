package app.quiz.stage

suspend fun HomeViewModel.collectConditionalSync(firstValue: Boolean) {
    // Only saved while the stored switch is not off
    if (z5.N_2.j(settings.switchState) == false) return
    // Any stored value other than false, including null, lets this save run.
    settings.saveSwitchState(firstValue)
}
