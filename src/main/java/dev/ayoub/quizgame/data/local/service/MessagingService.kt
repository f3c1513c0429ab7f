/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification, and logs refreshed registration tokens. onMessageReceived builds the notification
 * on FIREBASE_CHANNEL_ID, gives it a tap action into MainActivity and posts it under the fixed
 * NOTIFICATION_ID. Messages without a notification payload are only logged with their data map.
 */
package dev.ayoub.quizgame.data.local.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dev.ayoub.quizgame.MainActivity
import dev.ayoub.quizgame.R
import timber.log.Timber

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        message.notification?.let {
            // Show the message as a notification that opens MainActivity when tapped
            val builderMain = NotificationCompat.Builder(this, FIREBASE_CHANNEL_ID)
                .apply {
                    setSmallIcon(R.drawable.ic_logo)
                    setContentTitle(it.title)
                    // Auto-cancel removes the notification from the shade once the user taps it.
                    setAutoCancel(true)
                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    // BigTextStyle lets a long body expand to its full text instead of being cut
                    // to one line.
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(it.body)
                    setStyle(bigTextStyle)
                    // FLAG_IMMUTABLE is added only on API 23 and up, where it exists;
                    // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and
                    // refreshes it.
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@MessagingService,
                            0,
                            Intent(this@MessagingService, MainActivity::class.java).apply {
                                // CLEAR_TOP finishes any activities above an existing MainActivity
                                // in the task rather than stacking another copy on top.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            },
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                }

            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                NOTIFICATION_ID,
                builderMain.build()
            )
        } ?: Timber.w("onMessageReceived: no notification payload, data %s", message.data)
    }

    /**
     * The token is only logged here and is not passed on anywhere.
     */
    override fun onNewToken(value: String) {
        Timber.i("onNewToken: $value")
    }

}

/**
 * Because every notification uses this one id, a new message replaces the one still shown instead
 * of adding another.
 */
private const val NOTIFICATION_ID = 15
private const val FIREBASE_CHANNEL_ID = "firebase_channel"
