/*
 * NavDirections from the result screen back to the game. Callers check getActionId on the current
 * destination before navigating. equals and hashCode look only at the stage, so two directions
 * with equal stages are interchangeable.
 */
package ui.result;

import android.os.Bundle;
import android.os.Parcelable;

import dev.ayoub.quizgame.R;
import dev.ayoub.quizgame.data.local.model.Stage;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

/**
 * Navigation arguments that carry the stage to the game destination. The stage may be null.
 */
public final class ToGameDirections implements NavDirections {
    public final Stage stage;

    public ToGameDirections(Stage stage) {
        this.stage = stage;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Stage stage = this.stage;
        // Stored under "stage" as Parcelable if possible, else as Serializable. If Stage is
        // neither, the bundle stays empty.
        if (Parcelable.class.isAssignableFrom(Stage.class)) {
            // The test is on Stage.class, not on the instance, so a null stage still takes this
            // branch and "stage" maps to null.
            bundle.putParcelable("stage", stage);
        } else if (Serializable.class.isAssignableFrom(Stage.class)) {
            bundle.putSerializable("stage", (Serializable) (Object) stage);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Action id that callers look up on the current destination before navigating.
        return R.id.action_resultFragment_to_quizGameFragment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ToGameDirections)) {
            return false;
        }
        ToGameDirections toGameDirections = (ToGameDirections) obj;
        // Intrinsics.areEqual counts two null stages as equal and otherwise calls Stage.equals.
        return Intrinsics.areEqual(this.stage, toGameDirections.stage);
    }

    public final int hashCode() {
        Stage stage = this.stage;
        // A null stage hashes to 0, consistent with the null-tolerant equals.
        return stage == null ? 0 : stage.hashCode();
    }

    public final String toString() {
        // Uses the same "ToGame" label as RandomGameDirections.
        return "ToGame(stage=" + this.stage + ")";
    }
}
