/*
 * Suspend function object that the receiver launches in a coroutine; each invoke builds a
 * NotificationScheduler for the receiver and context and runs it.
 */
package notifications

import android.content.Context
import dev.ayoub.quizgame.data.local.receiver.NotificationReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body NotificationReceiver runs: one daily question notification. The continuation argument is not used. */
class SendNotificationTask(
    private val receiver: NotificationReceiver,
    private val context: Context,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new scheduler is made on every invoke, so no state carries over between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = NotificationScheduler(receiver, context).run()
}
