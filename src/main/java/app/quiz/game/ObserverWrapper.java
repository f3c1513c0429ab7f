/*
 * Adapts a Kotlin Function1 to a LiveData Observer. Each value given to onChanged goes unchanged
 * to the callback. equals and hashCode depend only on that callback, so two wrappers around the
 * same function are equal whatever their kind. kind selects one of three switch branches, and
 * every branch does the same.
 */
package app.quiz.game;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    /**
     * Used only to choose the switch branch. It is left out of equals and hashCode.
     */
    public final int kind;
    public final Function1 callback;

    public ObserverWrapper(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(obj);
                break;
            case 1:
                this.callback.invoke(obj);
                break;
            default:
                this.callback.invoke(obj);
                break;
        }
    }

    /**
     * Returns the same callback for every kind. equals reads another wrapper's callback through
     * it.
     */
    public final Function1 getCallback() {
        switch (this.kind) {
            case 0:
                return this.callback;
            case 1:
                return this.callback;
            default:
                return this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0: {
                // Intrinsics.areEqual is null-safe and otherwise defers to the callback's own
                // equals.
                boolean matches = false;
                // The Observer test always holds when the ObserverWrapper test does.
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) obj).getCallback())) {
                    matches = true;
                }
                return matches;
            }
            case 1: {
                boolean matches = false;
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) obj).getCallback())) {
                    matches = true;
                }
                return matches;
            }
            default: {
                boolean matches = false;
                if ((obj instanceof Observer) && (obj instanceof ObserverWrapper) && Intrinsics.areEqual(this.callback, ((ObserverWrapper) obj).getCallback())) {
                    matches = true;
                }
                return matches;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Hashes the callback alone, consistent with equals ignoring kind.
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
