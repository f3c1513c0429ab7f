/*
 * Resolves the launcher activity by intent rather than by class, so whatever the manifest marks as
 * launcher is what runs. A loop of real-time sleeps and looper idles waits up to 12 s, cut short
 * once the start destination is left. printTexts then walks the activity's decor view.
 */
package dev.ayoub.quizgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start command (README: mvn -q test -Dtest=Start; the normal test run leaves it out). It does
 * the host's part: starts the launcher activity from the launcher intent, lets the main looper run
 * while the splash waits, then prints the destination on screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Gives null if no activity declares the launcher filter, and the next line then throws.
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Whatever destination is current right after setup counts as the starting one.
        int splash = navController.getCurrentDestination().getId();
        // Each round sleeps 50 ms and runs the due main-looper tasks. After the destination
        // changes, end moves to at most 1 s later so the new screen can fill in. Math.min stops
        // later rounds from pushing end further out.
        for (long end = System.currentTimeMillis() + 12000; System.currentTimeMillis() < end; ) {
            if (navController.getCurrentDestination().getId() != splash) {
                end = Math.min(end, System.currentTimeMillis() + 1000);
            }
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + context.getResources().getResourceEntryName(navController.getCurrentDestination().getId()));
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Depth first: hidden views and their subtrees are skipped, and empty texts are not printed. A
     * dialog has its own window, so its texts never appear here.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
