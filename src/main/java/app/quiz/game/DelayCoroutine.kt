/*
 * Suspends the calling coroutine for one second without blocking a thread.
 */
package app.quiz.game

import kotlinx.coroutines.delay

class DelayCoroutine {
    suspend fun run() {
        delay(1000)
    }
}
