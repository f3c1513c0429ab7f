/*
 * Each instance answers one question about its fragment, chosen by kind at construction: the
 * arguments Bundle or the fragment itself; callers cast the Object result.
 */
package category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Fragment-side producer for the screens' lazies: kinds 1, 4 and 6 give the navigation arguments
 * (navArgs), every other kind the fragment itself as its view-model owner (viewModels).
 */
public final class FragmentLambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentLambda(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
            case 4:
            case 6:
                Bundle arguments = this.fragment.getArguments();
                if (arguments == null) {
                    // Reading navigation arguments before they are set is an error here, not an
                    // empty Bundle.
                    throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
                }
                return arguments;
            default:
                return this.fragment;
        }
    }
}
