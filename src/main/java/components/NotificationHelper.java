package components;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's two notification channels, created by App at start: "CHANNEL_ID" for the daily question
 * (NotificationScheduler) and "firebase_channel" for push messages (MessagingService).
 */
public final class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("CHANNEL_ID", "سؤال اليوم", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createSecondaryChannel() {
        return new NotificationChannel("firebase_channel", "الإشعارات", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
