/*
 * Binds a TaskViewModel to the toolbar layout and wires five buttons to listeners built with this
 * fragment. openPreferredLink takes a LinkPair whose first string is an app URI and whose second
 * is a web URI. It records a title in pendingTitle, then starts whichever intent has a handler
 * through the one launcher registered in the constructor, so every result reaches the same
 * callback. Hilt wiring matches the other fragments, with TaskEntryPoint cast once on first attach
 * and nothing stored.
 */
package dev.ayoub.quizgame.ui.task;

import activityresult.ResultCallbackLambda;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import binding.BindingMapper;

import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.MenuLayoutBinding;
import app.databinding.ToolbarButtonsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import lang.LinkPair;

import kotlin.LazyKt;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.quiz.share.TaskViewModel;
import taskscreen.TaskClickListener;
import taskscreen.TaskEntryPoint;

import dev.ayoub.quizgame.R;

import util.ScreenUtil;

public final class TaskFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the entry-point cast happens once per instance.
     */
    public boolean injected = false;
    /**
     * Starts empty and is overwritten by each openPreferredLink call before its launch.
     */
    public String pendingTitle = "";
    /**
     * Each pair holds the app-scheme URI first and the web URI second, which is the order
     * openPreferredLink relies on.
     */
    public final LinkPair facebookLinks = new LinkPair("fb://page/000000000000000", "https://www.facebook.com/ExamplePage");
    public final LinkPair instagramLinks = new LinkPair("http://instagram.com/_u/examplepage", "http://instagram.com/examplepage");
    public final LinkPair playStoreLinks = new LinkPair("market://details?id=com.example.otherapp",
            "https://play.google.com/store/apps/details?id=com.example.otherapp");
    public final Lazy viewModel;
    public final ActivityResultLauncher<Intent> intentLauncher;

    public TaskFragment() {
        super(R.layout.fragment_task);
        FragmentLambda fragmentLambda = new FragmentLambda(8, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentLambda, 5));
        // The owner is resolved lazily and shared by both store lambdas. TaskViewModel is obtained
        // on the first viewModel.getValue() in bindView.
        viewModel = ScreenUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(TaskViewModel.class),
                new StoreLambda(ownerLazy, 10), new StoreLambda(ownerLazy, 11), new FactoryLambda(this, ownerLazy, 5));

        ResultCallbackLambda callback = new ResultCallbackLambda(this, 5);
        // Registration has to happen before the fragment reaches the created state, so it is done
        // in the constructor rather than in bindView, which can run for each new view.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((TaskEntryPoint) generatedComponent()).getClass();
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
        MenuLayoutBinding menuBinding = (MenuLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(menuBinding, "<this>");

        TaskViewModel navViewModel = (TaskViewModel) viewModel.getValue();
        ToolbarButtonsBinding bindingImpl = (ToolbarButtonsBinding) menuBinding;
        bindingImpl.navBar = navViewModel;
        synchronized (bindingImpl) {
            // Bit 8 marks the navBar field dirty so that the requested rebind re-evaluates
            // expressions using it. notifyPropertyChanged(7) informs listeners of that property.
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(7);
        bindingImpl.requestRebind();

        // All five listeners share one class and differ only in the number passed alongside this
        // fragment.
        menuBinding.shareButton.setOnClickListener(new TaskClickListener(this, 0));
        menuBinding.facebookButton.setOnClickListener(new TaskClickListener(this, 1));
        menuBinding.instagramButton.setOnClickListener(new TaskClickListener(this, 2));
        menuBinding.otherAppButton.setOnClickListener(new TaskClickListener(this, 3));
        menuBinding.rateButton.setOnClickListener(new TaskClickListener(this, 4));
    }

    // Wraps the base context once so Hilt can resolve the fragment's component
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Opens the app link when an app can handle it, otherwise the web link
    public final void openPreferredLink(String title, LinkPair links) {
        // Both intents are built up front, so only the handler check decides which one is
        // launched.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) links.first));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) links.second));
        // Stored before launching, so the value is in place by the time the result callback runs.
        this.pendingTitle = title;
        // resolveActivity returns null when no installed activity matches the app URI.
        // requireContext throws IllegalStateException if the fragment is detached.
        ComponentName appHandler = appIntent.resolveActivity(requireContext().getPackageManager());
        ActivityResultLauncher<Intent> launcher = intentLauncher;
        // Example: if no app handles the first URI, appHandler is null and the web intent is
        // launched instead, through the same launcher and callback.
        if (appHandler != null) {
            launcher.launch(appIntent);
        } else {
            launcher.launch(webIntent);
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
            ((TaskEntryPoint) generatedComponent()).getClass();
        }
    }
}
