/*
 * Hilt-enabled fragment for the how-to-play screen. In bindView it takes the help TextView from
 * the binding and, using ImageSpan, puts each of four labels' matching drawable icon over that
 * label's text. labels and iconIds are parallel arrays read at the same index. The Hilt handling
 * matches the other fragments: a lazily built FragmentContextWrapper, one shared
 * FragmentComponentManager, and a one-time injection flag that either onAttach overload sets.
 */
package dev.ayoub.quizgame.ui.howPlay;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseFragment;

import app.databinding.ToolbarContentBinding;

import dev.ayoub.quizgame.R;

import howtoplay.HowToPlayComponent;

import binding.BindingMapper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public final class HowToPlayFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Rebuilt from the TextView's current text on each bindView, then set back on the TextView
     * after every span is applied.
     */
    public SpannableString spannableString;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Must be the same length as iconIds. The loop stops at labels.length and reads iconIds at the
     * same index, so a shorter iconIds throws ArrayIndexOutOfBoundsException.
     */
    public final String[] labels = {"مضاعفة الفرصة", "تخطي السؤال", "50 / 50", "مساعدة الجمهور"};
    public final Integer[] iconIds = {R.drawable.icon_double_chance, R.drawable.icon_skip, R.drawable.icon_fifty_fifty, R.drawable.icon_audience};

    public HowToPlayFragment() {
        super(R.layout.fragment_how_play);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection runs once per instance. The cast only checks that generatedComponent() returns a
        // HowToPlayComponent.
        if (!injected) {
            injected = true;
            ((HowToPlayComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a FragmentContextWrapper wrapping this fragment as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Replaces each label in the text with its icon.
    @Override
    public final void bindView(BindingMapper binding) {
        ToolbarContentBinding toolbarContentBinding = (ToolbarContentBinding) binding;
        TextView textView = toolbarContentBinding.howTextHelp;
        // A new SpannableString copies the text, so spans are added to this copy and not to the
        // CharSequence the TextView holds.
        this.spannableString = new SpannableString(textView.getText());
        String[] labels = this.labels;
        int length = labels.length;
        int index = 0;
        while (index < length) {
            String label = labels[index];
            int iconId = this.iconIds[index];
            SpannableString text = this.spannableString;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                throw null;
            }
            // The search is case-sensitive, starts at offset 0 and finds only the first
            // occurrence, so any later repeat of a label keeps its text. Example: if "50 / 50"
            // starts at 120, end is 120 + 7 = 127 and characters 120 to 126 show the icon.
            int start = StringsKt.indexOf(text, label, 0, false);
            int end = label.length() + start;
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // bindView must run while the fragment is attached.
            ImageSpan imageSpan = new ImageSpan(requireContext(), iconId, ImageSpan.ALIGN_CENTER);
            SpannableString spannedText = this.spannableString;
            if (spannedText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                throw null;
            }
            // If a label is missing from the text, indexOf returns -1 and setSpan rejects the
            // negative start with an exception, so the help text must contain every label.
            spannedText.setSpan(imageSpan, start, end, 2);
            index++;
        }
        SpannableString result = this.spannableString;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spannableString");
            throw null;
        }
        // The text is set once, after the loop, so all four spans appear in a single update.
        textView.setText(result);
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper, and disableGetContextFix is read at that same
        // moment, so later calls from getContext return the same wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on a volatile field, so only one FragmentComponentManager is ever built.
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
        // Hilt's fragment factory wraps the default factory, so view models that use injection are
        // built through Hilt and all others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null: this returns null unless the fix is disabled,
        // in which case the wrapper kept from attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left over from an earlier attach must point to the same activity; otherwise
        // checkState throws IllegalStateException with the message below.
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Shares the flag with onAttach(Context), so whichever overload runs first performs the
        // one-time component cast.
        if (!injected) {
            injected = true;
            ((HowToPlayComponent) generatedComponent()).getClass();
        }
    }
}
