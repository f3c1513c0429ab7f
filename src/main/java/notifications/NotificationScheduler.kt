/*
 * Runs on the IO dispatcher: it schedules alarms 0 and 1, picks one random question, cuts its four
 * options down to two, and posts a notification offering those two as actions. The chosen question
 * is stored in receiver.question, so the receiver holds the last question shown. The content tap
 * and both action buttons all use a pending intent from receiver.createPendingIntent.
 */
package notifications

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.CancellationSignal
import androidx.core.app.NotificationCompat
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.query.QueryCallable
import dev.ayoub.quizgame.R
import dev.ayoub.quizgame.data.local.model.Questions
import dev.ayoub.quizgame.data.local.receiver.NotificationReceiver
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationScheduler(
    private val receiver: NotificationReceiver,
    private val context: Context
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            receiver.alarmScheduler.schedule(0)
            receiver.alarmScheduler.schedule(1)
            val dao = receiver.quizDao.database
            val query = RoomSQLiteQuery.acquire("SELECT * FROM QUESTIONS ORDER BY RANDOM() LIMIT 1", 0)
            // The query has LIMIT 1, so the result is cast to a single Questions.
            receiver.question =
                CoroutinesRoom.execute(dao.db, false, CancellationSignal(), QueryCallable(dao, query, 7)) as Questions

            // Keep the correct answer and one random wrong option
            val options = listOf(
                receiver.question.optionA,
                receiver.question.optionB,
                receiver.question.optionC,
                receiver.question.optionD
            )
                .shuffled()
                .toMutableList()
            // Example: shuffled [W1, A, W2, W3] loses A to give [W1, W2, W3]; removeAt(1) leaves
            // [W1, W3]; removeAt(0) leaves [W3]; adding A back gives [W3, A], and the shuffle
            // mixes up their order.
            options.remove(receiver.question.answer)
            options.removeAt(1)
            options.removeAt(0)
            options.add(receiver.question.answer)
            options.shuffle()

            // With two options left, first and last are the two different entries.
            val optionA = options.first()
            val optionB = options.last()

            // The notification is posted on the channel whose id is the literal "CHANNEL_ID".
            val questionNotification = NotificationCompat.Builder(context, "CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_question)
                .setContentTitle(context.getString(R.string.question_transfer_title))
                .setContentText(receiver.question.question)
                .setStyle(NotificationCompat.BigTextStyle().bigText(receiver.question.question))
                .setContentIntent(receiver.createPendingIntent(context))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .addAction(
                    0, optionA, receiver.createPendingIntent(context)
                )
                .addAction(
                    0, optionB, receiver.createPendingIntent(context)
                )
                .build()

            with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
                // NotificationManager replaces a notification that has the same id, so a random id
                // lets each new question show alongside earlier ones.
                this.notify(Random.nextInt(), questionNotification)

            }
        }
    }
}
