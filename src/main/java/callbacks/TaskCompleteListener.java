/*
 * Chains two Play Games tasks: kind 4 handles the authentication check and, on success, starts the
 * leaderboards-intent task with a kind-5 listener on the main thread; that listener stores the
 * intent in ScreenUtil.launchIntent. A failure at either step leaves launchIntent as it was.
 */
package callbacks;

import android.content.Intent;

import app.webview.support.ItemClickListener;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import util.ScreenUtil;

/**
 * Completion of a Play Games task, by kind. 4: the sign-in check; a signed-in player's leaderboards
 * intent is asked for. Any other kind: that intent is kept for the result screen's leaderboard button,
 * which otherwise shows its toast.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public TaskCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 4:
                if (task.isSuccessful() && ((AuthenticationResult) task.getResult()).isAuthenticated()) {
                    // ScreenUtil.leaderboards must already hold an ItemClickListener whose target
                    // is a LeaderboardsClient, or this line throws.
                    LeaderboardsClient client = (LeaderboardsClient) ((ItemClickListener) ScreenUtil.leaderboards).target;
                    // MAIN_THREAD means launchIntent is written on the UI thread.
                    client.getAllLeaderboardsIntent().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskCompleteListener(5));
                }
                return;
            default:
                if (task.isSuccessful()) {
                    ScreenUtil.launchIntent = (Intent) task.getResult();
                }
                return;
        }
    }
}
