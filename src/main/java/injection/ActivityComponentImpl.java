/*
 * Per-activity Hilt component built on the shared AppComponentImpl. ContextListener calls
 * injectMainActivity once per activity. View models come from the app component's factory.
 * fragmentComponentBuilder is how each fragment gets a FragmentComponent. Everything here forwards
 * to singletonComponent, so all components of one app share its providers.
 */
package injection;

import androidx.fragment.app.Fragment;

import alarm.AutoAlarm;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import di.AppComponentImpl;
import di.FragmentComponent;

import dev.ayoub.quizgame.MainActivity;

/**
 * MainActivity's component: injects it, gives it its view-model factory and builds each fragment's
 * component.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final AppComponentImpl singletonComponent;

    public ActivityComponentImpl(AppComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    /** MainActivity's one injected field: the daily-question alarms. */
    public void injectMainActivity(MainActivity activity) {
        // Each injection builds a new AutoAlarm from the app component's context provider; nothing
        // here keeps it.
        activity.autoAlarm = new AutoAlarm(singletonComponent.contextProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return singletonComponent.internalFactoryFactory();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a fresh anonymous builder on every call.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is not kept; returning this only satisfies the chained order
                // fragment, then build.
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new FragmentComponent that wraps the same singletonComponent.
                return new FragmentComponent(singletonComponent);
            }
        };
    }
}
