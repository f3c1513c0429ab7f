/*
 * Holds the game screen's single navigation argument, a Stage read from a Bundle under the key
 * "stage". equals, hashCode and toString depend only on that stage.
 */
package app.quiz.game;

import android.os.Bundle;
import android.os.Parcelable;

import dev.ayoub.quizgame.data.local.model.Stage;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class GameFragmentArgs implements NavArgs {
    public final Stage stage;

    public GameFragmentArgs(Stage stage) {
        this.stage = stage;
    }

    public static final GameFragmentArgs fromBundle(Bundle bundle) {
        Stage stage;
        // The class loader of this class is set on the bundle before reading, so the bundle can
        // rebuild the Stage object it stores.
        bundle.setClassLoader(GameFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("stage")) {
            // Stage must be Parcelable or Serializable to come out of a Bundle. Otherwise reading
            // is refused with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Stage.class) && !Serializable.class.isAssignableFrom(Stage.class)) {
                throw new UnsupportedOperationException(Stage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            stage = (Stage) bundle.get("stage");
        } else {
            // A missing key yields args with a null stage rather than an error.
            stage = null;
        }
        return new GameFragmentArgs(stage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.stage, ((GameFragmentArgs) obj).stage);
    }

    @Override
    public final int hashCode() {
        Stage stage = this.stage;
        if (stage == null) {
            // A null stage hashes to 0, matching equals, which treats two null stages as equal.
            return 0;
        }
        return stage.hashCode();
    }

    @Override
    public final String toString() {
        return "GameFragmentArgs(stage=" + this.stage + ")";
    }
}
