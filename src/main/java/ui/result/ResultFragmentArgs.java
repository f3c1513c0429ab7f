/*
 * Reads the result screen's navigation argument out of a Bundle and wraps the GameResult it
 * carries. fromBundle is the entry point and rejects a missing key, a null value, or a type a
 * Bundle cannot hold; equals, hashCode and toString depend on the result alone.
 */
package ui.result;

import android.os.Bundle;
import android.os.Parcelable;

import dev.ayoub.quizgame.data.local.model.GameResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class ResultFragmentArgs implements NavArgs {
    public final GameResult result;

    public ResultFragmentArgs(GameResult result) {
        this.result = result;
    }

    public static final ResultFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the bundle can rebuild the stored GameResult
        // object instead of failing to find its class.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("result")) {
            throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(GameResult.class) || Serializable.class.isAssignableFrom(GameResult.class)) {
            GameResult gameResult = (GameResult) bundle.get("result");
            if (gameResult != null) {
                return new ResultFragmentArgs(gameResult);
            }
            throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(GameResult.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultFragmentArgs)) {
            return false;
        }
        ResultFragmentArgs resultFragmentArgs = (ResultFragmentArgs) obj;
        if (Intrinsics.areEqual(this.result, resultFragmentArgs.result)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.result.hashCode();
    }

    public final String toString() {
        return "ResultFragmentArgs(result=" + this.result + ")";
    }
}
