/*
 * Starts the app as the launcher would, through the manifest's App and the real MainActivity with
 * its nav graph. It follows the screens by the NavController's current destination. Timed steps go
 * through run, which idles the main looper between real sleeps, so delays pass in wall-clock time.
 * Navigation and clicks get a short run before the destination is read.
 */
package dev.ayoub.quizgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.StatsFragmentBinding;

import di.AppComponentImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** App start through the manifest's App, and the screens in order through the real MainActivity and nav graph. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private MainActivity activity;
    private NavController navController;

    private void launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup takes the activity through create, start and resume. The nav host and its first
        // destination therefore exist before the controller is looked up.
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** Runs the main looper for the given real time (the splash's ad delay counts real seconds). */
    private void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs whatever was posted during the final sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private int destination() {
        return navController.getCurrentDestination().getId();
    }

    @Test
    public void appStartBuildsTheComponentOnceAndCreatesBothChannels() {
        App app = (App) RuntimeEnvironment.getApplication();
        Object component = app.generatedComponent();
        assertTrue(component instanceof AppComponentImpl);
        // A second initInjector call must keep the component already built.
        app.initInjector();
        assertSame(component, app.generatedComponent());
        NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
        assertNotNull(notificationManager.getNotificationChannel("CHANNEL_ID"));
        assertNotNull(notificationManager.getNotificationChannel("firebase_channel"));
    }

    @Test
    public void splashGoesHomeOnceWhenTheAdDelayEnds() throws InterruptedException {
        launch();
        assertEquals(R.id.splashFragment, destination());
        long start = System.currentTimeMillis();
        // Polls for up to 9 seconds. The move home must come no sooner than 4.5 seconds after
        // start.
        while (destination() == R.id.splashFragment && System.currentTimeMillis() - start < 9000) {
            run(50);
        }
        assertEquals(R.id.homeFragment, destination());
        assertTrue(System.currentTimeMillis() - start >= 4500);
        // Home is the only screen left: the splash is gone and later ticks of the ad flow added nothing.
        run(1500);
        // Back from home finishes the activity, which holds only if nothing stayed under home on
        // the back stack.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachHomeButtonReachesItsScreenAndExitFinishes() throws InterruptedException {
        launch();
        // Jumps past the splash instead of waiting for its delay.
        navController.navigate(R.id.action_splashFragment_to_homeFragment);
        run(200);
        int[] destinations = {R.id.modeFragment, R.id.quizGameFragment, R.id.learnFragment, R.id.taskFragment};
        for (int i = 0; i < destinations.length; i++) {
            // Fetched again on every pass, because returning from a screen gives home a new view
            // and binding.
            StatsFragmentBinding home = homeBinding();
            // Button i leads to destinations[i].
            Button[] buttons = {home.btnStartGame, home.btnRandomGame, home.btnLearn, home.btnTask};
            buttons[i].performClick();
            run(200);
            assertEquals(destinations[i], destination());
            navController.popBackStack();
            run(200);
            assertEquals(R.id.homeFragment, destination());
        }
        homeBinding().btnExit.performClick();
        assertTrue(activity.isFinishing());
    }

    private StatsFragmentBinding homeBinding() {
        // The nav host's primary navigation fragment is the screen now shown, and its binding is
        // read back from its root view.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment home = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return DataBindingUtil.getBinding(home.requireView());
    }
}
