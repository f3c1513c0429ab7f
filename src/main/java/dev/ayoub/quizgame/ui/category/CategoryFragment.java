package dev.ayoub.quizgame.ui.category;

import A4.b_2;

import B1.n_2;

import adapter.LazyAdapterHolder;

import base.BaseFragment;

import app.databinding.QuizScreenBinding;
import binding.QuizScreenBindingImpl;

import category.CategoryComponent;
import category.CategoryViewModel;
import category.FactoryLambda;
import category.FragmentLambda;
import category.OwnerLambda;
import category.StoreLambda;

import listeners.AdapterLambda;

import app.webview.support.ItemClickListener;

import Y.g_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.o0_2;

import b5.c_2;

import n5.q;

import y4.f_2;
import y4.h_2;

public final class CategoryFragment extends BaseFragment implements b_2 {
    public h_2 componentContext;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final n_2 categoryViewModel;
    public final LazyAdapterHolder categoryAdapter;

    /**
     * The layout id goes to BaseFragment. The view model is resolved lazily through ownerLazy, not
     * here.
     */
    public CategoryFragment() {
        super(2131492917);
        FragmentLambda fragmentProducer = new FragmentLambda(0, this);
        c_2 ownerLazy = i2.f_2.y(new OwnerLambda(fragmentProducer, 0));
        categoryViewModel = a.a_2.t(this, q.a(CategoryViewModel.class), new StoreLambda(ownerLazy, 0), new StoreLambda(ownerLazy, 1), new FactoryLambda(this, ownerLazy, 0));
        categoryAdapter = new LazyAdapterHolder(new AdapterLambda(this, 1));
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeComponentContext();
        // A and z can both reach this point, but injection runs once per instance. The cast only
        // checks the component type and throws ClassCastException on a mismatch.
        if (!injected) {
            injected = true;
            ((CategoryComponent) c()).getClass();
        }
    }

    @Override
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // Inflation goes through an h_2 wrapping this fragment, so inflated views get that context
        // rather than the bare one.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void bindView(g_2 binding) {
        QuizScreenBinding quizScreenBinding = (QuizScreenBinding) binding;
        CategoryViewModel viewModel = (CategoryViewModel) this.categoryViewModel.getValue();
        QuizScreenBindingImpl bindingImpl = (QuizScreenBindingImpl) quizScreenBinding;
        bindingImpl.viewModel = viewModel;
        // The bit is or-ed in under the binding's own monitor, so bits set elsewhere are kept. X
        // and A0 run only after it is set.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.X(7);
        bindingImpl.A0();
        quizScreenBinding.setQuestion(new ItemClickListener(this.categoryAdapter));
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; a later change of base context does not replace it.
        if (componentContext == null) {
            Context context = super.o();
            componentContext = new h_2(context, this);
            disableGetContextFix = f2.a_2.L(super.o());
        }
    }

    @Override
    public final Object c() {
        // Double-checked creation. componentManager is volatile, so the unlocked read never sees a
        // partly built instance.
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
        // With no base context this returns null, unless disableGetContextFix is set; in that case
        // the wrapper is returned anyway.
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
        // A repeat attach passes only when the wrapper's base is the same activity; any other
        // activity fails with this message.
        K5.b_2.k(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CategoryComponent) c()).getClass();
        }
    }
}
