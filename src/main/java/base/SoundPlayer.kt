/*
 * Creates a new MediaPlayer on every call, so calls made while a sound is playing overlap rather
 * than restart it.
 */
package base

import android.content.Context
import android.media.MediaPlayer
import dialogs.PlayerCompletionListener

/**
 * Plays a raw sound once; the player is released when it completes. A sound the host cannot
 * play (create gives null) is skipped.
 */
class SoundPlayer(private val context: Context) {
    fun play(rawRes: Int) {
        val player = MediaPlayer.create(context, rawRes) ?: return
        player.setOnCompletionListener(PlayerCompletionListener(player))
        player.start()
    }
}
