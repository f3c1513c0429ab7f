/*
 * Holds process-wide static state for the leaderboards and a factory for lazy view models. The
 * static fields outlive any one activity, so every screen in the process shares them until they
 * are set again.
 */
package util;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Static helpers shared by the screens.
 */
public final class ScreenUtil {
    /** Holder of the Play Games leaderboards client, set by MainActivity on every onCreate. */
    public static Object leaderboards;
    /** The all-leaderboards intent once Play Games gives it; the result screen opens it. */
    public static Intent launchIntent;

    private ScreenUtil() {
    }

    /**
     * A fragment's view model, built on first use from the store, creation extras and factory its
     * producers give (fragment-ktx's createViewModelLazy with extras, newer than the one used here).
     */
    public static <VM extends ViewModel> Lazy<VM> viewModelLazy(Fragment fragment, KClass<VM> modelClass,
            Function0<ViewModelStore> storeProducer, Function0<CreationExtras> extrasProducer,
            Function0<ViewModelProvider.Factory> factoryProducer) {
        // ViewModelLazy takes its producers in the order class, store, factory, extras, which
        // differs from this method's parameter order. The model is created on the first read of
        // value and then cached.
        return new ViewModelLazy<>(modelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
