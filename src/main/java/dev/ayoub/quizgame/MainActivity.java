package dev.ayoub.quizgame;

import dagger.hilt.internal.GeneratedComponentManager;

import injection.ActivityComponentImpl;
import injection.ContextListener;

import E1.F_2;

import F0.a_2;

import com.google.android.gms.tasks.Task;

import alarm.AutoAlarm;

import com.google.android.gms.tasks.TaskExecutors;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.ads.Tj;
import com.google.android.gms.internal.ads.lH;

import h.g_2;

import data.DatabaseHolder;

import j0.y_2;

import java.util.Map;

import n0.c_2;
import n0.d_2;

import n5.q;

import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.PlayGames;

import x4.e_2;

import common.DbUtil;

import app.webview.support.ItemClickListener;

import callbacks.TaskCompleteListener;

/**
 * Activity holding a lazily built component manager and a view-model holder. The holder's s field
 * is set in setupViewModel and cleared in onDestroy.
 */
public final class MainActivity extends g_2 implements GeneratedComponentManager {
    public y_2 viewModelHolder;
    public volatile y4.b_2 componentManager;
    public AutoAlarm autoAlarm;
    public final Object lock;
    public boolean injected;

    public MainActivity() {
        ((F_2) z.x).f("androidx:appcompat", new a_2(this));
        // This listener is registered while lock is still null. Reaching getComponentManager
        // before the next line runs would synchronize on null and throw NullPointerException.
        k(new ContextListener(this, 1));
        lock = new Object();
        injected = false;
        k(new ContextListener(this, 0));
    }

    @Override
    public final Object c() {
        return getComponentManager().c();
    }

    /**
     * Double-checked locking: the volatile field lets readers outside the lock see a fully built
     * manager, and the second check stops two threads from each building one.
     */
    public final y4.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new y4.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory e() {
        // B is built once per activity from the launching intent's extras, or null when there is
        // no intent. Later intent changes never reach it.
        if (B == null) {
            Bundle extras = null;
            Application application = getApplication();
            if (getIntent() != null) {
                extras = getIntent().getExtras();
            }
            B = new SavedStateViewModelFactory(application, this, extras);
        }
        SavedStateViewModelFactory defaultViewModelProviderFactory = B;
        lH factoryHolder = ((ActivityComponentImpl) (x4.a_2) DatabaseHolder.getEntryPoint(this, x4.a_2.class)).a();
        // Throws NullPointerException if the factory is null.
        defaultViewModelProviderFactory.getClass();
        return new e_2((Map) factoryHolder.s, defaultViewModelProviderFactory, (Tj) factoryHolder.w);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs inside setupViewModel, so it happens before setContentView.
        setupViewModel(savedInstanceState);
        setContentView(2131492892);
        GamesSignInClient signInClient = PlayGames.getGamesSignInClient(this);
        LeaderboardsClient gamesClient = PlayGames.getLeaderboardsClient(this);
        // Static field, replaced on every onCreate.
        DbUtil.itemClickListener = new ItemClickListener(gamesClient, 27);
        Task task = signInClient.isAuthenticated();
        TaskCompleteListener completeListener = new TaskCompleteListener(4);
        task.getClass();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);
        AutoAlarm audioVisual = this.autoAlarm;
        // If h returns, throw null raises NullPointerException, so scheduling never runs without
        // autoAlarm.
        if (audioVisual == null) {
            n5.h_2.h("autoAlarm");
            throw null;
        }
        // Both schedule indices, 0 and 1, run on every creation.
        audioVisual.schedule(0);
        audioVisual.schedule(1);
    }

    public final void setupViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a component manager, viewModelHolder stays null, and
        // onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            y4.b_2 retainedManager = (y4.b_2) getComponentManager().y;
            c.k_2 owner = (c.k_2) retainedManager.x;
            c_2 factory = new c_2((c.k_2) retainedManager.y, 2);
            n5.h_2.e(owner, "owner");
            ViewModelStore store = owner.h();
            d_2 extras = owner.f();
            n5.h_2.e(store, "store");
            A3.a_2 provider = new A3.a_2(store, factory, extras);
            n5.d_2 modelClass = q.a(y4.d_2.class);
            String qualifiedName = DbUtil.getQualifiedName(modelClass);
            if (qualifiedName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
            }
            // The key is the default-key prefix plus the class's qualified name, so the same class
            // always gives the same key.
            y_2 holder = ((y4.d_2) provider.B(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).c;
            this.viewModelHolder = holder;
            // Creation extras are only filled in once per holder
            if ((n0.b_2) holder.s == null) {
                holder.s = f();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        y_2 holder = this.viewModelHolder;
        if (holder != null) {
            // Clearing s lets the next setupViewModel fill it again from f().
            holder.s = null;
        }
    }
}
