package dev.ayoub.quizgame.ui.game;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseFragment;

import app.databinding.GameScreenBinding;

import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import game.GameComponent;
import app.quiz.game.GameFragmentArgs;
import app.quiz.game.GameFragmentLambda;
import app.quiz.game.ObserverWrapper;
import app.quiz.game.QuestionFlowCollector;
import app.quiz.game.QuizViewModel;
import app.quiz.game.StageLoader;

import binding.BindingMapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;

import util.ScreenUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public final class GameFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy gameViewModel;
    public final NavArgsLazy navArgs;

    public GameFragment() {
        // The layout id goes to BaseFragment. The view model and the navigation arguments are both
        // read lazily, so the stage is known only when bindView runs.
        super(R.layout.fragment_game);
        FragmentLambda fragmentProducer = new FragmentLambda(2, this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(fragmentProducer, 1));
        this.gameViewModel = ScreenUtil.viewModelLazy(this, Reflection.getOrCreateKotlinClass(QuizViewModel.class), new StoreLambda(ownerLazy, 2), new StoreLambda(ownerLazy, 3), new FactoryLambda(this, ownerLazy, 1));
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(GameFragmentArgs.class), new FragmentLambda(1, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs once per instance whichever of onAttach(Context) or onAttach(Activity) gets here
        // first. The cast only verifies the component type.
        if (!injected) {
            injected = true;
            ((GameComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views are inflated with a FragmentContextWrapper wrapping this fragment, not the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void bindView(BindingMapper binding) {
        QuizViewModel viewModel = getGameViewModel();
        GameScreenBinding bindingImpl = (GameScreenBinding) binding;
        bindingImpl.viewModel = viewModel;
        // The 0x100 bit is or-ed in under the binding's monitor so other pending bits survive; notifyPropertyChanged
        // and requestRebind follow it.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x100L;
        }
        bindingImpl.notifyPropertyChanged(7);
        bindingImpl.requestRebind();
        QuizViewModel quizViewModel = getGameViewModel();
        // The stage is taken from the navigation arguments at bind time.
        Stage stage = ((GameFragmentArgs) this.navArgs.getValue()).stage;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(quizViewModel);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Both coroutines run in the view model's scope on the main dispatcher, not in a view scope.
        // Each bindView call therefore starts a new pair. Launching StageLoader first orders their
        // work: the game knows whether it has a stage before the score starts to follow the user.
        BuildersKt.launch(viewModelScope, dispatcher, CoroutineStart.DEFAULT, new StageLoader(quizViewModel, stage, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(quizViewModel), dispatcher, CoroutineStart.DEFAULT, new QuestionFlowCollector(quizViewModel, null));
        // All four observers share the owner returned by getViewLifecycleOwner() at bind time. Each
        // GameFragmentLambda gets its own selector value, so swapping the numbers swaps the handlers.
        getGameViewModel().getGameResult().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameFragmentLambda(this, 0)));
        getGameViewModel().getTimerPaused().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameFragmentLambda(this, 2)));
        getGameViewModel().getSkipped().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameFragmentLambda(this, 5)));
        getGameViewModel().getInputLocked().observe(getViewLifecycleOwner(), new ObserverWrapper(0, new GameFragmentLambda(this, 7)));
    }

    public final QuizViewModel getGameViewModel() {
        return (QuizViewModel) this.gameViewModel.getValue();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only once; disableGetContextFix is fixed from the base context seen at that
            // moment.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on a volatile field, so concurrent callers share one FragmentComponentManager.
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
        // Returns null without a base context, unless disableGetContextFix is set.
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
        // A repeat attach must come from the same activity the wrapper holds; any other activity
        // fails here.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((GameComponent) generatedComponent()).getClass();
        }
    }
}
