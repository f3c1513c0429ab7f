package dev.ayoub.quizgame.ui.task;

import activityresult.ResultCallbackLambda;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import base.BaseFragment;

import binding.BindingMapper;

import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import checks.Preconditions;

import component.GeneratedComponentOwner;

import contexts.BindingAdapters;

import contract.StartActivityForResultContract;

import app.databinding.MenuLayoutBinding;
import databinding.MenuLayoutBindingImpl;

import fragment.ActivityResultLauncherWrapper;
import fragment.PendingRegistration;

import java.util.concurrent.atomic.AtomicReference;

import jvm.Intrinsics;
import jvm.Reflection;

import lang.Lazy;
import lang.LinkPair;

import lazy.LazyKt;

import app.webview.support.ItemClickListener;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import app.quiz.share.NavBarBinding;
import taskscreen.TaskClickListener;
import taskscreen.TaskEntryPoint;

import util.DbUtil;

import viewmodel.ViewModelDelegate;

/**
 * Menu screen with five buttons. External pages open through an activity-result launcher that is
 * registered in the constructor.
 */
public final class TaskFragment extends BaseFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Empty until the first openPreferredLink call, and each later call overwrites it.
     */
    public String pendingTitle = "";
    /**
     * Each pair holds an app-specific URI first and a web fallback second.
     */
    public final LinkPair facebookLinks = new LinkPair("fb://page/000000000000000", "https://www.facebook.com/ExamplePage");
    public final LinkPair instagramLinks = new LinkPair("http://instagram.com/_u/examplepage", "http://instagram.com/examplepage");
    public final LinkPair playStoreLinks = new LinkPair("market://details?id=com.example.otherapp",
            "https://play.google.com/store/apps/details?id=com.example.otherapp");
    public final ViewModelDelegate viewModel;
    public final ActivityResultLauncherWrapper intentLauncher;

    public TaskFragment() {
        super(2131492924);
        FragmentLambda fragmentLambda = new FragmentLambda(8, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentLambda, 5));
        viewModel = DbUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(NavBarBinding.class),
                new StoreLambda(ownerLazy, 10), new StoreLambda(ownerLazy, 11), new FactoryLambda(this, ownerLazy, 5));

        StartActivityForResultContract contract = new StartActivityForResultContract(1);
        ResultCallbackLambda callback = new ResultCallbackLambda(this, 5);
        ItemClickListener registryProvider = new ItemClickListener(this, 14);
        // Registering is allowed only up to the CREATED state. Any later state throws.
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // intentLauncher wraps this reference, which the registration fills when it runs.
        AtomicReference reference = new AtomicReference<>();
        PendingRegistration registration = new PendingRegistration(this, registryProvider, reference, contract, callback);
        // Register right away once the fragment is attached, otherwise wait for attach
        if (mState >= 0) {
            registration.register();
        } else {
            // Always taken from the constructor, since a new fragment is not yet attached, so
            // registration waits for attach.
            mOnPreAttachedListeners.add(registration);
        }
        intentLauncher = new ActivityResultLauncherWrapper(reference);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Nothing is injected. The cast only checks that the component implements TaskEntryPoint,
        // and the flag limits this to one run across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((TaskEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void bindView(BindingMapper binding) {
        MenuLayoutBinding menuBinding = (MenuLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(menuBinding, "<this>");

        NavBarBinding navViewModel = (NavBarBinding) viewModel.getValue();
        MenuLayoutBindingImpl bindingImpl = (MenuLayoutBindingImpl) menuBinding;
        bindingImpl.navViewModel = navViewModel;
        synchronized (bindingImpl) {
            // The dirty bit is set under the binding's lock so the rebind below sees the new view
            // model.
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(7);
        bindingImpl.requestRebind();

        // The index passed does not follow the button names: the fourth button gets 1, the third
        // gets 2 and the second gets 3.
        menuBinding.firstButton.setOnClickListener(new TaskClickListener(this, 0));
        menuBinding.fourthButton.setOnClickListener(new TaskClickListener(this, 1));
        menuBinding.thirdButton.setOnClickListener(new TaskClickListener(this, 2));
        menuBinding.secondButton.setOnClickListener(new TaskClickListener(this, 3));
        menuBinding.fifthButton.setOnClickListener(new TaskClickListener(this, 4));
    }

    // Wraps the base context once so Hilt can resolve the fragment's component
    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = BindingAdapters.isGetContextFixDisabled(super.getContext());
        }
    }

    // Opens the app link when an app can handle it, otherwise the web link
    public final void openPreferredLink(String title, LinkPair links) {
        Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse((String) links.first));
        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse((String) links.second));
        this.pendingTitle = title;
        // requireContext() throws if the fragment is not attached. resolveActivity is null when no
        // installed activity matches, and on Android 11 and later also when package visibility
        // hides the handler.
        ComponentName resolveActivity = appIntent.resolveActivity(requireContext().getPackageManager());
        ActivityResultLauncherWrapper launcher = intentLauncher;
        if (resolveActivity != null) {
            launcher.launch(appIntent);
        } else {
            launcher.launch(webIntent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation through the volatile field, so only one manager is built.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final o0_2 getDefaultViewModelProviderFactory() {
        return DbUtil.defaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null once detached, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set here because super.onAttach(Activity) is not called, so the super-call check still
        // passes.
        mCalled = true;
        FragmentContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if attached again to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((TaskEntryPoint) generatedComponent()).getClass();
        }
    }
}
