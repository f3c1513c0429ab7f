package app.quiz.share

import androidx.room.CoroutinesRoom
import app.db.query.UpdateCallable
import timber.log.Timber

// Adds the reward to the current coins, then records which app was opened.
suspend fun TaskViewModel.share(reward: Int, app: String?) {
    // Without a loaded coin value, no reward is stored and nothing is marked.
    val current = coins.value ?: return
    Timber.i("Task reward %d for %s", reward, app)
    // For example, 40 coins and a reward of 10 store 50.
    val newCoins = current + reward
    val dao = repository.database
    CoroutinesRoom.execute(dao.db, true, UpdateCallable(dao, newCoins, 0))
    // Other names, including null, keep the reward but mark nothing.
    when (app) {
        "facebook" -> settings.markFacebookFollowed()
        "instagram" -> settings.markInstagramFollowed()
        "quranApp" -> settings.markQuranAppFollowed()
    }
}
