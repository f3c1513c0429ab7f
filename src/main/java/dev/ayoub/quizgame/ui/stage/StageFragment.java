/*
 * bindView first starts the category-name lookup for the id from the navigation arguments in
 * CategoryViewModel's scope. It then binds that same view model to the list layout and attaches a
 * fresh listener around the single stageClickTarget. Hilt wiring follows the shared pattern:
 * ensureComponentManager wraps the context once, and getContext returns that wrapper.
 * generatedComponent lazily builds the manager. The first onAttach overload to run casts the
 * component to StageEntryPoint without storing anything.
 */
package dev.ayoub.quizgame.ui.stage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import binding.BindingMapper;

import callbacks.FragmentCallbackLambda;

import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.databinding.ListLayoutBinding;
import app.databinding.ListScreenBinding;

import dev.ayoub.quizgame.R;

import flow.AdFlowLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.webview.support.ItemClickListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.navigation.NavArgsLazy;

import stagescreen.CategoryArgs;
import app.quiz.category.CategoryNameLoader;
import app.quiz.category.CategoryViewModel;
import stagescreen.StageEntryPoint;

import util.ScreenUtil;

/**
 * Lists one category's stages. It requests the category name for the id in the args, binds the
 * view model to the list and routes item clicks to stageClickTarget.
 */
public final class StageFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the entry-point cast happens once per instance.
     */
    public boolean injected = false;
    /**
     * Read from the fragment's arguments only on the first getValue(), which happens in bindView.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(CategoryArgs.class), new FragmentLambda(6, this));
    public final Lazy viewModel;
    public final AdFlowLoader stageClickTarget;

    public StageFragment() {
        super(R.layout.fragment_level_stage);
        FragmentLambda fragmentLambda = new FragmentLambda(7, this);
        // The owner is resolved lazily and shared by both store lambdas. CategoryViewModel is
        // obtained on the first viewModel.getValue().
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentLambda, 4));
        viewModel = ScreenUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryViewModel.class),
                new StoreLambda(ownerLazy, 8), new StoreLambda(ownerLazy, 9), new FactoryLambda(this, ownerLazy, 4));
        // Built once per fragment, so every view rebind hands the same target to its click
        // listener.
        stageClickTarget = new AdFlowLoader(new FragmentCallbackLambda(this, 3));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The cast fails with ClassCastException if the component lacks StageEntryPoint. Nothing
        // is injected.
        if (!injected) {
            injected = true;
            ((StageEntryPoint) generatedComponent()).getClass();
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
        ListLayoutBinding listBinding = (ListLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(listBinding, "<this>");

        CategoryViewModel categoryViewModel = (CategoryViewModel) viewModel.getValue();
        int categoryId = ((CategoryArgs) args.getValue()).categoryId;
        // Started on every bindView call. The view model scope keeps the lookup alive if the view
        // goes away and cancels it only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(categoryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CategoryNameLoader(categoryViewModel, categoryId, null));

        // This is the same instance as categoryViewModel, because the Lazy returns its cached
        // value.
        CategoryViewModel itemsViewModel = (CategoryViewModel) viewModel.getValue();
        ListScreenBinding bindingImpl = (ListScreenBinding) listBinding;
        bindingImpl.itemsViewModel = itemsViewModel;
        synchronized (bindingImpl) {
            // Bit 0x20 marks the view model field dirty so that the requested rebind re-evaluates
            // its expressions. notifyPropertyChanged(7) informs listeners of that property.
            bindingImpl.dirtyFlags |= 0x20L;
        }
        bindingImpl.notifyPropertyChanged(7);
        bindingImpl.requestRebind();
        // Each bind creates a new listener, but every one wraps the same stageClickTarget.
        listBinding.setClickListener(new ItemClickListener(stageClickTarget));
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
            ((StageEntryPoint) generatedComponent()).getClass();
        }
    }
}
