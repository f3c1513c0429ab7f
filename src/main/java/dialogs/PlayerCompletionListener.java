/*
 * Frees the MediaPlayer it was built with once playback ends.
 */
package dialogs;

import android.media.MediaPlayer;

/**
 * Releases a one-shot sound's player when it has finished.
 */
public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public PlayerCompletionListener(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Releases the stored player, not the argument; a released player cannot be started again.
        this.player.release();
    }
}
