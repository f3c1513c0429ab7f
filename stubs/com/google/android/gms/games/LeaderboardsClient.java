// Stand-in for Play Games Services v2's com.google.android.gms.games.LeaderboardsClient (not served by the registry).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Only two of the real client's methods are declared here.
 */
public interface LeaderboardsClient {
    void submitScore(String leaderboardId, long score);

    Task<Intent> getAllLeaderboardsIntent();
}
