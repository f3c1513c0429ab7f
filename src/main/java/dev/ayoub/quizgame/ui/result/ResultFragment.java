/*
 * Shows the end-of-game screen: bindView takes the GameResult from the navigation arguments, hands
 * it to the data binding, launches a HomeViewModel coroutine with the stage to store, plays the
 * result sound and wires four buttons. Injection happens in whichever onAttach overload runs
 * first, guarded by injected, and it fills gameSound, so bindView must run only after attachment.
 * ensureComponentManager builds the context wrapper once, getContext returns that wrapper, and
 * generatedComponent lazily creates the component manager that injection reads from.
 */
package dev.ayoub.quizgame.ui.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;
import base.SoundPlayer;

import binding.BindingMapper;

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

import app.databinding.ResultLayoutBinding;
import app.databinding.ResultFragmentBinding;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.GameResult;

import di.FragmentComponent;

import app.quiz.stage.HomeViewModel;
import app.quiz.stage.StageByIdLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.LazyKt;

import timber.log.Timber;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import androidx.navigation.NavArgsLazy;

import ui.result.ResultClickListener;
import ui.result.ResultFragmentArgs;
import ui.result.ShareClickListener;

import util.ScreenUtil;

public final class ResultFragment extends BaseFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public SoundPlayer gameSound;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the sound player is fetched from the component at most
     * once per instance.
     */
    public boolean injected = false;
    public final Lazy viewModel;
    public final NavArgsLazy args;

    public ResultFragment() {
        super(R.layout.fragment_result);
        // Both store lambdas share one lazily resolved owner. Neither the owner nor the
        // HomeViewModel is obtained until viewModel.getValue() is first called in bindView.
        FragmentLambda fragmentLambda = new FragmentLambda(5, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentLambda, 3));
        viewModel = ScreenUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new StoreLambda(ownerLazy, 6), new StoreLambda(ownerLazy, 7), new FactoryLambda(this, ownerLazy, 3));
        // The arguments are read from the fragment only on the first args.getValue(), which
        // bindView triggers before anything else reads them.
        args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ResultFragmentArgs.class), new FragmentLambda(4, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            gameSound = ((FragmentComponent) generatedComponent())
                    .singletonComponent.gameSoundProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so views inflated from it
        // can resolve this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void bindView(BindingMapper binding) {
        ResultLayoutBinding resultBinding = (ResultLayoutBinding) binding;
        Intrinsics.checkNotNullParameter(resultBinding, "<this>");

        GameResult result = ((ResultFragmentArgs) args.getValue()).result;
        ResultFragmentBinding bindingImpl = (ResultFragmentBinding) resultBinding;
        // The result is stored on the generated binding, and bit 1 is set in its dirty flags under
        // the binding's own lock before the rebind is requested. Without the flag, the rebind
        // would not refresh the expressions that depend on the result.
        bindingImpl.result = result;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        Timber.d("Result shown");

        HomeViewModel homeViewModel = (HomeViewModel) viewModel.getValue();
        int currentStage = ((ResultFragmentArgs) args.getValue()).result.getCurrentStage();
        int correctAnswers = ((ResultFragmentArgs) args.getValue()).result.getCorrectAnswers();

        // At least five correct answers moves the stored stage one further
        if (currentStage != 0) {
            // Stage 0 skips the save entirely. For stage 3, five correct answers store 4, while
            // four correct answers store 3 again.
            int stage = correctAnswers >= 5 ? currentStage + 1 : currentStage;
            // Runs in the view model's scope, so the save keeps going if the view is destroyed
            // before it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StageByIdLoader(homeViewModel, stage, null));
        }

        SoundPlayer gameSound = this.gameSound;
        // Reached only when injection has not run yet. The Kotlin helper always throws, so the
        // throw null after it never runs.
        if (gameSound == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameSound");
            throw null;
        }

        gameSound.play(R.raw.game_result);
        // Each button gets its own listener instance with a distinct number. The share listener
        // also receives the binding.
        resultBinding.btnHome.setOnClickListener(new ResultClickListener(this, 0));
        resultBinding.resultLeaderboard.setOnClickListener(new ResultClickListener(this, 1));
        resultBinding.resultShare.setOnClickListener(new ShareClickListener(this, 0, resultBinding));
        resultBinding.actionButton.setOnClickListener(new ResultClickListener(this, 2));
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
        // When detached and the flag is not set, this returns null as a plain Fragment would.
        // Otherwise it returns the wrapper built in ensureComponentManager.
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
        // Throws IllegalStateException when the fragment is re-attached to an activity other than
        // the one its existing wrapper was built around.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            gameSound = ((FragmentComponent) generatedComponent())
                    .singletonComponent.gameSoundProvider.get();
        }
    }
}
