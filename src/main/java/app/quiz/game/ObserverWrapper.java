package app.quiz.game;

import androidx.lifecycle.Q_2;

/**
 * Observer that hands each value to callback. Every kind behaves the same; kind only picks between
 * identical branches.
 */
public final class ObserverWrapper implements Q_2 {
    public final int kind;
    public final m5.l_2 callback;

    public ObserverWrapper(int kind, m5.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                this.callback.j(obj);
                break;
            case 1:
                this.callback.j(obj);
                break;
            default:
                this.callback.j(obj);
                break;
        }
    }

    public final m5.l_2 getCallback() {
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
                boolean matches = false;
                // The Q_2 test always holds when the ObserverWrapper test does.
                if ((obj instanceof Q_2) && (obj instanceof ObserverWrapper) && n5.h_2.a(this.callback, ((ObserverWrapper) obj).getCallback())) {
                    matches = true;
                }
                return matches;
            }
            case 1: {
                boolean matches = false;
                if ((obj instanceof Q_2) && (obj instanceof ObserverWrapper) && n5.h_2.a(this.callback, ((ObserverWrapper) obj).getCallback())) {
                    matches = true;
                }
                return matches;
            }
            default: {
                boolean matches = false;
                if ((obj instanceof Q_2) && (obj instanceof ObserverWrapper) && n5.h_2.a(this.callback, ((ObserverWrapper) obj).getCallback())) {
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
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
