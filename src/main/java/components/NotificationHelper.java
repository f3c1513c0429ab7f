/*
 * Builds the channel objects only; registering them with NotificationManager is left to the
 * caller, and posted notifications must use these ids.
 */
package components;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's two notification channels: "CHANNEL_ID" for the daily question (NotificationScheduler)
 * and "firebase_channel" for push messages (MessagingService). API 26 and later.
 */
public final class NotificationHelper {
    public static NotificationChannel createDefaultChannel() {
        // The id is fixed; the second argument is the user-visible name shown in system settings.
        return new NotificationChannel("CHANNEL_ID", "سؤال اليوم", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel("firebase_channel", "الإشعارات", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
