// Stand-in for Play Games Services v2's com.google.android.gms.games.GamesSignInClient (not served by the registry).
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;

/**
 * Only isAuthenticated is declared here, while the real client also offers signIn.
 */
public interface GamesSignInClient {
    Task<AuthenticationResult> isAuthenticated();
}
