/*
 * Hilt-enabled fragment for the category screen. Its CategoryViewModel is built lazily through a
 * Hilt-aware factory, and bindView sets that view model and a click listener on a
 * QuizScreenBinding. Either onAttach overload creates the FragmentContextWrapper once and sets the
 * one-time injection flag. getContext, onGetLayoutInflater and generatedComponent all work through
 * that wrapper and a single FragmentComponentManager.
 */
package dev.ayoub.quizgame.ui.category;

import dagger.hilt.internal.GeneratedComponentManager;

import adapter.LazyAdapterHolder;

import base.BaseFragment;

import app.databinding.QuizScreenBinding;

import category.CategoryComponent;
import category.CategoryViewModel;
import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import dev.ayoub.quizgame.R;

import listeners.AdapterLambda;

import app.webview.support.ItemClickListener;

import binding.BindingMapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import util.ScreenUtil;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public final class CategoryFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy categoryViewModel;
    public final LazyAdapterHolder categoryClickTarget;

    public CategoryFragment() {
        super(R.layout.fragment_category);
        FragmentLambda fragmentProducer = new FragmentLambda(0, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentProducer, 0));
        // viewModelLazy receives the class, two StoreLambda instances over the same owner lazy
        // (selectors 0 and 1) and a FactoryLambda. Nothing is resolved until getValue is called,
        // so constructing the fragment does not touch a ViewModelStore.
        categoryViewModel = ScreenUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), new StoreLambda(ownerLazy, 0), new StoreLambda(ownerLazy, 1), new FactoryLambda(this, ownerLazy, 0));
        // AdapterLambda with selector 1 is wrapped once, here, and bindView passes this same
        // holder to ItemClickListener each time it runs.
        categoryClickTarget = new LazyAdapterHolder(new AdapterLambda(this, 1));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // onAttach(Context) and onAttach(Activity) can both reach this point, but injection runs
        // once per instance. The cast only checks the component type and throws ClassCastException
        // on a mismatch.
        if (!injected) {
            injected = true;
            ((CategoryComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation goes through a FragmentContextWrapper wrapping this fragment, so inflated views get that context
        // rather than the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void bindView(BindingMapper binding) {
        QuizScreenBinding quizScreenBinding = (QuizScreenBinding) binding;
        // This getValue call is where the view model is first created or fetched, so bindView must
        // run after the fragment is attached and has a ViewModelStore.
        CategoryViewModel viewModel = (CategoryViewModel) this.categoryViewModel.getValue();
        quizScreenBinding.viewModel = viewModel;
        // The bit is or-ed in under the binding's own monitor, so bits set elsewhere are kept. notifyPropertyChanged
        // and requestRebind run only after it is set.
        synchronized (quizScreenBinding) {
            quizScreenBinding.dirtyFlags |= 0x10L;
        }
        quizScreenBinding.notifyPropertyChanged(7);
        quizScreenBinding.requestRebind();
        // Every bind passes the same categoryClickTarget instance, so binding again does not
        // create a new target.
        quizScreenBinding.setClickListener(new ItemClickListener(this.categoryClickTarget));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, and later calls, including those from
        // getContext, reuse it. disableGetContextFix is captured at that moment and is not read
        // again.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on the volatile field, so concurrent first callers share one
        // FragmentComponentManager.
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
        // Hilt's factory is layered over the fragment's default factory, so Hilt view models are
        // built with injected dependencies and other view models fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix enabled
        // (disableGetContextFix false) this returns null; with it disabled, the wrapper kept from
        // attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // This fails when an existing wrapper belongs to a different activity from the one
        // attaching now, which happens if the instance is reused across activities.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Same one-time flag as in onAttach(Context): whichever overload runs first marks the
        // instance as injected.
        if (!injected) {
            injected = true;
            ((CategoryComponent) generatedComponent()).getClass();
        }
    }
}
