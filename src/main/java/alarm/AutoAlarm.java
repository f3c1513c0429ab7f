/*
 * Computes the next wall-clock time for a slot's hour and gives AlarmManager a device-waking alarm
 * for it, using a broadcast pending intent keyed by the slot number so that slots 0 and 1 stay
 * separate.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import dev.ayoub.quizgame.data.local.receiver.NotificationReceiver;

import java.util.Calendar;

/**
 * The two daily question alarms, slots 0 and 1. Each fires once at its hour of day as a broadcast of
 * ACTION_SEND_NOTIFICATION to NotificationReceiver, which arms both again.
 */
public final class AutoAlarm {
    private static final int[] HOURS = {10, 20};
    private final Context context;

    public AutoAlarm(Context context) {
        this.context = context;
    }

    /** Arms slot 0 or 1 for the next time its hour comes; the slot's earlier alarm is replaced. */
    public final void schedule(int slot) {
        Intent intent = new Intent(context, NotificationReceiver.class).setAction("dev.example.love.ACTION_SEND_NOTIFICATION");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, slot, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar time = Calendar.getInstance();
        // A slot other than 0 or 1 throws ArrayIndexOutOfBoundsException here, after the pending
        // intent has been made.
        time.set(Calendar.HOUR_OF_DAY, HOURS[slot]);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time not after now moves on a day: at 21:15, slot 1 (20:00) goes to tomorrow at 20:00,
        // while at 09:00 slot 0 (10:00) stays today.
        if (!time.after(Calendar.getInstance())) {
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
    }
}
