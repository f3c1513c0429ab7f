package dev.ayoub.quizgame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import di.AppComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start, through the manifest's App and its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartBuildsTheComponentOnceAndCreatesBothChannels() {
        App app = (App) RuntimeEnvironment.getApplication();
        Object component = app.generatedComponent();
        assertTrue(component instanceof AppComponentImpl);
        app.initInjector();
        assertSame(component, app.generatedComponent());
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        assertNotNull(notificationManager.getNotificationChannel("CHANNEL_ID"));
        assertNotNull(notificationManager.getNotificationChannel("firebase_channel"));
    }
}
