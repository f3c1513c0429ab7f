package dev.ayoub.quizgame.ui.howPlay;

import A4.b_2;

import base.BaseFragment;

import app.databinding.ToolbarContentBinding;

import howtoplay.HowToPlayComponent;

import Y.g_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.o0_2;

import u5.k_2;

import y4.f_2;
import y4.h_2;

public final class HowToPlayFragment extends BaseFragment implements b_2 {

    public SpannableString spannableString;
    public h_2 componentContext;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * labels and iconIds are parallel arrays: entry i of each belongs together, so keep their
     * order and length equal. A shorter iconIds throws ArrayIndexOutOfBoundsException in bindView.
     */
    public final String[] labels = {"مضاعفة الفرصة", "تخطي السؤال", "50 / 50", "مساعدة الجمهور"};
    public final Integer[] iconIds = {2131165448, 2131165480, 2131165450, 2131165453};

    public HowToPlayFragment() {
        // Only the layout id is set here. Labels are matched against the title text later in
        // bindView.
        super(2131492920);
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeComponentContext();
        // Injection runs once per instance. The cast only checks that c() returns a
        // HowToPlayComponent.
        if (!injected) {
            injected = true;
            ((HowToPlayComponent) c()).getClass();
        }
    }

    @Override
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // Inflated views receive an h_2 wrapping this fragment as their context.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    // Replaces each label in the text with its icon.
    @Override
    public final void bindView(g_2 binding) {
        ToolbarContentBinding toolbarContentBinding = (ToolbarContentBinding) binding;
        TextView textView = toolbarContentBinding.titleText;
        // The text is copied once into the field, so every label's span lands on the same
        // SpannableString.
        this.spannableString = new SpannableString(textView.getText());
        String[] labels = this.labels;
        int length = labels.length;
        int index = 0;
        while (index < length) {
            String label = labels[index];
            int iconId = this.iconIds[index];
            SpannableString text = this.spannableString;
            if (text == null) {
                n5.h_2.h("spannableString");
                throw null;
            }
            // The search starts at offset 0. end is start plus the label length, so the span
            // covers exactly the label's characters.
            int start = k_2.v0(text, label, 0, false, 6);
            int end = label.length() + start;
            // A fresh ImageSpan is needed each pass, because setting one span object again would
            // move it instead of adding a second range.
            ImageSpan imageSpan = new ImageSpan(Q(), iconId, 2);
            SpannableString spannedText = this.spannableString;
            if (spannedText == null) {
                n5.h_2.h("spannableString");
                throw null;
            }
            spannedText.setSpan(imageSpan, start, end, 2);
            index++;
        }
        SpannableString result = this.spannableString;
        if (result == null) {
            n5.h_2.h("spannableString");
            throw null;
        }
        // The view gets the span-carrying copy. Its characters are unchanged; the labels are only
        // drawn as icons.
        textView.setText(result);
    }

    public final void initializeComponentContext() {
        // Created once; later calls leave the wrapper and the flag as they are.
        if (componentContext == null) {
            Context context = super.o();
            componentContext = new h_2(context, this);
            disableGetContextFix = f2.a_2.L(super.o());
        }
    }

    @Override
    public final Object c() {
        // Double-checked creation on a volatile field, so only one f_2 is ever built.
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
        // Null without a base context, unless disableGetContextFix is set.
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
        // A repeat attach passes only for the activity the wrapper already holds.
        K5.b_2.k(context == null || f_2.b(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HowToPlayComponent) c()).getClass();
        }
    }
}
