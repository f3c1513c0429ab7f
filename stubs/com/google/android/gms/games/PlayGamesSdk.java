// Stand-in for Play Games Services v2's com.google.android.gms.games.PlayGamesSdk (not served by the registry).
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    static volatile boolean initialized;

    public static void initialize(Context context) {
        // The context is ignored and only a flag is set, unlike the real SDK, which uses it to set
        // itself up.
        initialized = true;
    }
}
