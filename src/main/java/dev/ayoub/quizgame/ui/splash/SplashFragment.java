/*
 * Plays the splash icon animation and starts a collector that carries a navigate action, running
 * only while the fragment is started. The Hilt wiring works like the other fragments:
 * ensureComponentManager wraps the context once, and getContext returns that wrapper.
 * generatedComponent builds the component manager lazily. The first onAttach overload to run casts
 * the component to SplashEntryPoint, and no fields are injected.
 */
package dev.ayoub.quizgame.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import binding.BindingMapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.databinding.ImageLayoutBinding;

import app.ads.flow.AdFlowCollectorLambda;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dev.ayoub.quizgame.R;

import navigation.NavigateAction;

import splashscreen.SplashEntryPoint;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class SplashFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the entry-point cast runs once per instance.
     */
    public boolean injected = false;

    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The cast checks that the component implements SplashEntryPoint and fails with
        // ClassCastException otherwise. getClass() only turns the cast into a statement; nothing
        // is stored.
        if (!injected) {
            injected = true;
            ((SplashEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void bindView(BindingMapper binding) {
        ImageLayoutBinding imageBinding = (ImageLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(imageBinding, "<this>");

        // The navigate action is handed to the collector rather than run here, so navigation waits
        // for whatever the collector observes.
        NavigateAction navigateAction = new NavigateAction(this, 3);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        AdFlowCollectorLambda collector = new AdFlowCollectorLambda(this, navigateAction);
        // launchWhenStarted suspends the block while the lifecycle is below STARTED and cancels it
        // on destruction, so the collector cannot navigate while the fragment is stopped.
        lifecycleScope.launchWhenStarted(collector);

        // Loaded through getContext(), which returns the Hilt wrapper around the attached context.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.splash_icon);
        animation.start();
        imageBinding.icon.setAnimation(animation);
    }

    // Wraps the base context once so Hilt can resolve the fragment's component
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first callers build
        // only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag read in ensureComponentManager disables
        // this check.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity than the wrapped one throws IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((SplashEntryPoint) generatedComponent()).getClass();
        }
    }
}
