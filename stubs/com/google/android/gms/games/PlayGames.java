// Stand-in for Play Games Services v2's com.google.android.gms.games.PlayGames (not served by the registry):
// the player is never signed in; submitted scores are recorded locally (best per leaderboard id, in the
// "play_games_stub" preferences); the leaderboards intent is a plain intent.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayGames {
    private static final String NOT_INITIALIZED = "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.";

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        Preconditions.checkState(PlayGamesSdk.initialized, NOT_INITIALIZED);
        // The activity argument goes unused, whereas the real sign-in client is tied to that
        // activity.
        return () -> Tasks.forResult(new AuthenticationResult(false));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        Preconditions.checkState(PlayGamesSdk.initialized, NOT_INITIALIZED);
        SharedPreferences scores = activity.getApplicationContext().getSharedPreferences("play_games_stub", Context.MODE_PRIVATE);
        return new LeaderboardsClient() {
            @Override
            public void submitScore(String leaderboardId, long score) {
                if (score > scores.getLong(leaderboardId, Long.MIN_VALUE)) {
                    scores.edit().putLong(leaderboardId, score).apply();
                }
            }

            @Override
            public Task<Intent> getAllLeaderboardsIntent() {
                return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
            }
        };
    }
}
