package dev.ayoub.quizgame;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.ContextListener;

import alarm.AutoAlarm;

import com.google.android.gms.tasks.TaskExecutors;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;

import util.ScreenUtil;

import app.webview.support.ItemClickListener;

import callbacks.TaskCompleteListener;

/**
 * Activity holding a lazily built component manager and a view-model holder. The holder's extras field
 * is set in setupViewModel and cleared in onDestroy.
 */
public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager {
    public SavedStateHandleHolder viewModelHolder;
    public volatile ActivityComponentManager componentManager;
    public AutoAlarm autoAlarm;
    public final Object lock;
    public boolean injected;
    /** The default view-model factory the Hilt factory falls back to, built on first use. */
    public SavedStateViewModelFactory defaultFactory;

    public MainActivity() {
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets readers outside the lock see a fully built
     * manager, and the second check stops two threads from each building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // defaultFactory is built once per activity from the launching intent's extras, or null when there is
        // no intent. Later intent changes never reach it.
        if (defaultFactory == null) {
            Bundle extras = null;
            Application application = getApplication();
            if (getIntent() != null) {
                extras = getIntent().getExtras();
            }
            defaultFactory = new SavedStateViewModelFactory(application, this, extras);
        }
        SavedStateViewModelFactory defaultViewModelProviderFactory = defaultFactory;
        // Throws NullPointerException if the factory is null.
        defaultViewModelProviderFactory.getClass();
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs inside setupViewModel, so it happens before setContentView.
        setupViewModel(savedInstanceState);
        setContentView(R.layout.activity_main);
        GamesSignInClient signInClient = PlayGames.getGamesSignInClient(this);
        LeaderboardsClient leaderboardsClient = PlayGames.getLeaderboardsClient(this);
        // Static field, replaced on every onCreate.
        ScreenUtil.leaderboards = new ItemClickListener(leaderboardsClient, 27);
        signInClient.isAuthenticated().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskCompleteListener(4));
        AutoAlarm alarm = this.autoAlarm;
        // If throwUninitializedPropertyAccessException returns, throw null raises NullPointerException,
        // so scheduling never runs without autoAlarm.
        if (alarm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoAlarm");
            throw null;
        }
        // Both schedule indices, 0 and 1, run on every creation.
        alarm.schedule(0);
        alarm.schedule(1);
    }

    public final void setupViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, viewModelHolder stays null, and
        // onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.viewModelHolder = holder;
            // Creation extras are only filled in once per holder
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHolder;
        if (holder != null) {
            // Clearing extras lets the next setupViewModel fill it again from getDefaultViewModelCreationExtras().
            holder.clear();
        }
    }
}
