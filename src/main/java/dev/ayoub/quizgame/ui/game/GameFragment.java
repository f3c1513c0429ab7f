package dev.ayoub.quizgame.ui.game;

import A4.b_2;

import B1.n_2;

import base.BaseFragment;

import app.databinding.ResultScreenBinding;
import binding.ResultScreenBindingImpl;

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

import Y.g_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.P_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.o0_2;

import b5.c_2;

import dev.ayoub.quizgame.data.local.model.Stage;

import j0.U_2;

import n5.q;

import w5.F_2;
import w5.x_2;

import y4.f_2;
import y4.h_2;

public final class GameFragment extends BaseFragment implements b_2 {
    public h_2 componentContext;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final n_2 gameViewModel;
    public final A3.a_2 navArgs;

    public GameFragment() {
        // The layout id goes to BaseFragment. The view model and the navigation arguments are both
        // read lazily, so the stage is known only when bindView runs.
        super(2131492918);
        FragmentLambda fragmentProducer = new FragmentLambda(2, this);
        c_2 ownerLazy = i2.f_2.y(new OwnerLambda(fragmentProducer, 1));
        this.gameViewModel = a.a_2.t(this, q.a(QuizViewModel.class), new StoreLambda(ownerLazy, 2), new StoreLambda(ownerLazy, 3), new FactoryLambda(this, ownerLazy, 1));
        this.navArgs = new A3.a_2(q.a(GameFragmentArgs.class), 27, new FragmentLambda(1, this));
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeComponentContext();
        // Runs once per instance whichever of A or z gets here first. The cast only verifies the
        // component type.
        if (!injected) {
            injected = true;
            ((GameComponent) c()).getClass();
        }
    }

    @Override
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // Views are inflated with an h_2 wrapping this fragment, not the plain inflater context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void bindView(g_2 binding) {
        ResultScreenBinding resultScreenBinding = (ResultScreenBinding) binding;
        QuizViewModel viewModel = getGameViewModel();
        ResultScreenBindingImpl bindingImpl = (ResultScreenBindingImpl) resultScreenBinding;
        bindingImpl.viewModel = viewModel;
        // The 0x100 bit is or-ed in under the binding's monitor so other pending bits survive; X
        // and A0 follow it.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x100L;
        }
        bindingImpl.X(7);
        bindingImpl.A0();
        QuizViewModel quizViewModel = getGameViewModel();
        // The stage is taken from the navigation arguments at bind time.
        Stage stage = ((GameFragmentArgs) this.navArgs.getValue()).stage;
        o0.a_2 viewModelScope = g0_2.i(quizViewModel);
        D5.c_2 dispatcher = F_2.b;
        // Both coroutines run in the view model's scope on dispatcher F_2.b, not in a view scope.
        // Each bindView call therefore starts a new pair. Launching StageLoader first does not
        // order their work.
        x_2.m(viewModelScope, dispatcher, 0, new StageLoader(quizViewModel, stage, null), 2);
        x_2.m(g0_2.i(quizViewModel), dispatcher, 0, new QuestionFlowCollector(quizViewModel, null), 2);
        // All four observers share the owner returned by r() at bind time. Each GameFragmentLambda
        // gets its own selector value, so swapping the numbers swaps the handlers.
        P_2 liveData = getGameViewModel().question;
        U_2 viewLifecycleOwner = r();
        GameFragmentLambda questionObserver = new GameFragmentLambda(this, 0);
        liveData.e(viewLifecycleOwner, new ObserverWrapper(0, questionObserver));
        P_2 liveData2 = getGameViewModel().timerPaused;
        U_2 viewLifecycleOwner2 = r();
        GameFragmentLambda timerPausedObserver = new GameFragmentLambda(this, 2);
        liveData2.e(viewLifecycleOwner2, new ObserverWrapper(0, timerPausedObserver));
        P_2 liveData3 = getGameViewModel().skipped;
        U_2 viewLifecycleOwner3 = r();
        GameFragmentLambda skippedObserver = new GameFragmentLambda(this, 5);
        liveData3.e(viewLifecycleOwner3, new ObserverWrapper(0, skippedObserver));
        P_2 liveData4 = getGameViewModel().inputLocked;
        U_2 viewLifecycleOwner4 = r();
        GameFragmentLambda inputLockedObserver = new GameFragmentLambda(this, 7);
        liveData4.e(viewLifecycleOwner4, new ObserverWrapper(0, inputLockedObserver));
    }

    public final QuizViewModel getGameViewModel() {
        return (QuizViewModel) this.gameViewModel.getValue();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Built only once; disableGetContextFix is fixed from the base context seen at that
            // moment.
            Context context = super.o();
            componentContext = new h_2(context, this);
            disableGetContextFix = f2.a_2.L(super.o());
        }
    }

    @Override
    public final Object c() {
        // Double-checked creation on a volatile field, so concurrent callers share one f_2.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    @Override
    public final o0_2 e() {
        return a.a_2.C(this, super.e());
    }

    @Override
    public final Context o() {
        // Returns null without a base context, unless disableGetContextFix is set.
        if (super.o() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void z(Activity activity) {
        Y_3 = true;
        h_2 context = this.componentContext;
        // A repeat attach must come from the same activity the wrapper holds; any other activity
        // fails here.
        K5.b_2.k(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((GameComponent) c()).getClass();
        }
    }
}
