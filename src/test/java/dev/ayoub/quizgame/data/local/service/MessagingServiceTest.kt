/*
 * Feeds MessagingService RemoteMessages built from raw bundles and checks what it posts. A
 * notification payload becomes a notification on firebase_channel under id 15 whose content intent
 * opens MainActivity. A data-only payload posts nothing.
 */
package dev.ayoub.quizgame.data.local.service

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import dev.ayoub.quizgame.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val service = Robolectric.setupService(MessagingService::class.java)
    private val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

    @Test
    fun notificationPayloadIsPostedOnTheFirebaseChannel() {
        // The gcm.n. keys form the notification part that RemoteMessage hands the service.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "عنوان", "gcm.n.body" to "نص الرسالة")))
        val posted = notifications.getNotification(15)
        assertEquals("firebase_channel", posted.channelId)
        assertEquals("عنوان", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("نص الرسالة", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        // A bundle with only a data key carries no notification part.
        service.onMessageReceived(RemoteMessage(bundleOf("score" to "5")))
        assertEquals(0, notifications.size())
    }
}
