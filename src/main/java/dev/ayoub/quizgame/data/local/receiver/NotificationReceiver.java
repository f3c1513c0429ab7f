/*
 * Handles two broadcast actions after its fields are filled from the Hilt application component: a
 * custom send-notification action, which runs SendNotificationTask to completion on the receiving
 * thread, and boot completion, which re-schedules alarms through AutoAlarm. onReceive calls inject
 * before it dispatches, because the boot branch reads alarmScheduler and SendNotificationTask is
 * handed this receiver. Injection is guarded by a volatile flag and a lock, so it happens at most
 * once per receiver instance.
 */
package dev.ayoub.quizgame.data.local.receiver;

import dagger.hilt.internal.GeneratedComponentManager;

import alarm.AutoAlarm;

import app.db.query.QuizDao;

import di.AppComponentImpl;

import notifications.SendNotificationTask;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dev.ayoub.quizgame.MainActivity;
import dev.ayoub.quizgame.data.local.model.Questions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import dagger.hilt.android.internal.Contexts;

public final class NotificationReceiver extends BroadcastReceiver {

    public AutoAlarm alarmScheduler;
    /**
     * inject reads this flag outside the lock on its fast path, which is why it is volatile, and
     * sets it only after both fields are assigned.
     */
    public volatile boolean injected = false;

    public final Object lock = new Object();
    public QuizDao quizDao;

    public Questions question;

    // Pending intent that opens MainActivity from a notification.
    public final PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_IMMUTABLE is added only on API 23 (M) and above. FLAG_UPDATE_CURRENT makes a
        // matching existing PendingIntent take this intent's extras instead of creating a new one.
        return PendingIntent.getActivity(context, 7896543, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Hilt field injection, done once per receiver instance.
    public final void inject(Context context, Intent intent) {
        // Fast path: an instance that is already injected returns without taking the lock. The
        // second check under the lock covers two threads that both pass this first check.
        if (this.injected) {
            return;
        }
        synchronized (this.lock) {
            if (this.injected) {
                return;
            }
            Application application = Contexts.getApplication(context.getApplicationContext());
            boolean isHiltApplication = application instanceof GeneratedComponentManager;
            Class<?> applicationClass = application.getClass();
            // If the application is not a GeneratedComponentManager, this throws IllegalArgumentException and the
            // receiver stays uninjected.
            if (!isHiltApplication) {
                throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + applicationClass);
            }
            // The component is cast straight to AppComponentImpl, so a component of any other type
            // throws ClassCastException before any field is set.
            AppComponentImpl component = (AppComponentImpl) ((GeneratedComponentManager) application).generatedComponent();
            this.alarmScheduler = new AutoAlarm(component.contextProvider.get());
            this.quizDao = component.quizDaoProvider.get();
            this.injected = true;
        }
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        inject(context, intent);
        // A null intent, a null action or any unmatched action falls through and nothing happens.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "dev.example.love.ACTION_SEND_NOTIFICATION":
                    if (context != null) {
                        try {
                            // runBlocking holds the receiver's thread until SendNotificationTask
                            // finishes, so onReceive does not return before that work is done. If
                            // the thread is interrupted, its interrupt flag is restored.
                            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SendNotificationTask(this, context, null));
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    break;
                case Intent.ACTION_BOOT_COMPLETED:
                    AutoAlarm alarmScheduler = this.alarmScheduler;
                    // This field is null only if injection never assigned it. In that case a
                    // Kotlin UninitializedPropertyAccessException naming autoAlarm is thrown.
                    if (alarmScheduler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("autoAlarm");
                        throw null;
                    }
                    // After boot, schedule runs with 0 and then with 1. These are the only
                    // arguments this receiver ever passes to it.
                    alarmScheduler.schedule(0);
                    alarmScheduler.schedule(1);
                    break;
            }
        }
    }
}
