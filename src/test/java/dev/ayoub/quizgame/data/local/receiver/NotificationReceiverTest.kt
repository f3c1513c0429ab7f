/*
 * Checks the daily-notification receiver. Starting MainActivity and a boot broadcast each schedule
 * two alarms, and the alarm broadcast posts a question notification and schedules both alarms
 * again. Each alarm's PendingIntent is unpacked through Robolectric shadows to check its action,
 * target class and trigger time.
 */
package dev.ayoub.quizgame.data.local.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import dev.ayoub.quizgame.App
import dev.ayoub.quizgame.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** Both daily alarms: one broadcast of the action each, to the receiver, at their next time of day. */
    private fun assertTwoAlarmsForTheReceiver() {
        val now = System.currentTimeMillis()
        // Setting an alarm with an equal PendingIntent replaces the old one in the shadow, so
        // repeated scheduling still counts two.
        assertEquals(2, alarms.scheduledAlarms.size)
        for (alarm in alarms.scheduledAlarms) {
            val intent = shadowOf(alarm.operation).savedIntent
            assertEquals("dev.example.love.ACTION_SEND_NOTIFICATION", intent.action)
            assertEquals(NotificationReceiver::class.java.name, intent.component!!.className)
            // The trigger must be strictly after now and at most a day ahead, so a time of day
            // already past must fall tomorrow.
            assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY)
        }
    }

    @Test
    fun mainActivityStartSetsBothAlarms() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTwoAlarmsForTheReceiver()
    }

    @Test
    fun bootCompletedSetsBothAlarmsAgain() {
        // onReceive is called directly with the boot action rather than through a broadcast.
        NotificationReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTwoAlarmsForTheReceiver()
    }

    @Test
    fun alarmBroadcastPostsARandomQuestionWithTheAnswerAndOneOtherOption() {
        val receiver = NotificationReceiver()
        receiver.onReceive(app, Intent("dev.example.love.ACTION_SEND_NOTIFICATION"))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The question the receiver picked for this notification: its answer must be one action,
        // and the other action must be another of its options.
        val question = receiver.question
        assertEquals("CHANNEL_ID", posted.channelId)
        assertEquals(question.question, posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        val titles = posted.actions.map { it.title.toString() }
        val options = listOf(question.optionA, question.optionB, question.optionC, question.optionD)
        assertEquals(2, titles.size)
        assertTrue(question.answer in titles)
        assertTrue(titles.single { it != question.answer } in options)
        // Handling the alarm also sets both alarms again.
        assertTwoAlarmsForTheReceiver()
    }
}
