/*
 * Keeps one shared reader over a private preferences file, created lazily and guarded by two
 * locks. Callers get it through getInstance, which builds it once; getString then reads a key
 * under the object's own lock and returns null when the key is absent.
 */
package signin.cache;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences preferences;
    public final ReentrantLock lock = new ReentrantLock();

    public SignInPrefs(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPrefs getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // Only the application context is handed on, so the singleton does not keep alive
                // an activity passed in by the first caller.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    public final String getString(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
