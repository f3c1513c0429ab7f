/*
 * Builds everything in the constructor as lazy providers: DoubleCheck makes each app-wide object a
 * singleton created on first get, while the view-model map holds unscoped lambdas that build a new
 * view model per request. Hilt's retained and view-model builders are answered with stubs that
 * ignore their inputs and return components that read this object's fields. The view-model factory
 * uses viewModelKeys to decide which classes it builds, and looks up their providers in
 * viewModelProviders through ViewModelComponentImpl.
 */
package di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.db.query.QuizDao;
import app.db.query.UpdateDao;
import app.quiz.share.TaskViewModel;
import app.quiz.stage.HomeViewModel;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import base.SoundPlayer;

import components.AppComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import dev.ayoub.quizgame.data.local.db.MyDataBase;

import flow.wrap.SettingsRepository;

import injection.ActivityComponentImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import notifications.NotificationComponent;

/**
 * The app's singleton component, written by hand where Hilt would have generated it. It owns the
 * app-wide objects, each built once on first use, and builds the components below it: retained
 * (one per activity's view-model store), activity, fragment and view model.
 */
public final class AppComponentImpl implements AppComponent, NotificationComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Not memoized; always returns the application.
     */
    public final Provider<Context> contextProvider;
    public final Provider<MyDataBase> databaseProvider;
    public final Provider<UpdateDao> updateDaoProvider;
    public final Provider<QuizDao> quizDaoProvider;
    public final Provider<SoundPlayer> gameSoundProvider;
    public final Provider<SettingsRepository> settingsProvider;
    /** View models the Hilt factory builds, by class; any other class goes to the default factory. */
    public final Map<Class<?>, Provider<ViewModel>> viewModelProviders = new HashMap<>();
    public final Map<Class<?>, Boolean> viewModelKeys = new HashMap<>();

    public AppComponentImpl(Application application) {
        contextProvider = () -> application;
        // The database seeds itself when its file is first created.
        databaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(application, MyDataBase.class, "quiz.db").build());
        // Each DAO provider reads the database provider, so the first DAO use builds the database
        // too.
        updateDaoProvider = DoubleCheck.provider(() -> databaseProvider.get().getQuestionDao());
        // QuizDao wraps the UpdateDao; every view model shares both.
        quizDaoProvider = DoubleCheck.provider(() -> new QuizDao(updateDaoProvider.get()));
        gameSoundProvider = DoubleCheck.provider(() -> new SoundPlayer(application));
        // One DataStore for the app: the DataStore library allows only one active instance per
        // file, and the DoubleCheck provider keeps it to one.
        settingsProvider = DoubleCheck.provider(() -> new SettingsRepository(PreferenceDataStoreFactory.INSTANCE.create(
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(application, "settings"))));
        // Each view model gets the shared singletons but is itself new per call; the owner's store
        // decides how long it lives.
        viewModelProviders.put(HomeViewModel.class, () -> new HomeViewModel(quizDaoProvider.get(), settingsProvider.get()));
        // Two classes share the simple name CategoryViewModel, so each is keyed by its fully
        // qualified class.
        viewModelProviders.put(category.CategoryViewModel.class, () -> new category.CategoryViewModel(quizDaoProvider.get()));
        viewModelProviders.put(app.quiz.category.CategoryViewModel.class, () -> new app.quiz.category.CategoryViewModel(quizDaoProvider.get()));
        viewModelProviders.put(TaskViewModel.class, () -> new TaskViewModel(quizDaoProvider.get(), settingsProvider.get()));
        // QuizRepository is not a singleton: each QuizViewModel gets its own around the shared
        // QuizDao.
        viewModelProviders.put(app.quiz.game.QuizViewModel.class, () -> new app.quiz.game.QuizViewModel(new app.quiz.game.QuizRepository(quizDaoProvider.get()), gameSoundProvider.get()));
        // The factory checks viewModelKeys to decide whether a class is one it builds, so every
        // provider's class must be in it; this loop keeps the two maps in step.
        for (Class<?> modelClass : viewModelProviders.keySet()) {
            viewModelKeys.put(modelClass, true);
        }
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder drops the SavedStateHandleHolder; each build makes a new RetainedComponent
        // with its own lifecycle.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new RetainedComponent();
            }
        };
    }

    /** No module sets the flag, so the fix stays disabled, Hilt's default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** What activities and fragments build their Hilt view-model factory from. */
    public DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
        // The handle and lifecycle given to the builder are dropped, so no view model here
        // receives a SavedStateHandle through injection.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // A fresh component per view model, but it exposes only the shared provider map,
                // so nothing is scoped to a view model.
                return new ViewModelComponentImpl();
            }
        });
    }

    final class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Each RetainedComponent owns one lifecycle, handed to Hilt through the getter below.
         */
        final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    // The activity is not kept; ActivityComponentImpl is built from the app
                    // component alone.
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityComponentImpl(AppComponentImpl.this);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return viewModelProviders;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No assisted-inject view models, so the assisted map is empty.
            return Collections.emptyMap();
        }
    }
}
