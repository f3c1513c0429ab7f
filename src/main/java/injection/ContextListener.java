/*
 * Runs MainActivity's field injection through its generated ActivityComponentImpl.
 */
package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dev.ayoub.quizgame.MainActivity;

/**
 * MainActivity's injection, run when its context becomes available during super.onCreate; the
 * flag keeps it to once per activity. Kind 0 is the only one.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public ContextListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback for the same activity
        // returns without injecting again.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityComponentImpl) activity.generatedComponent()).injectMainActivity(activity);
        }
    }
}
