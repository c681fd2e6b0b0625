package se.velrivik.pitch.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Ties a view's player to its owner's lifecycle: playback pauses when the owner stops and the
 * player is released, and taken off the view, when the owner is destroyed.
 */
class PlayerLifecycleObserver(private val player: ExoPlayer, private val playerView: PlayerView) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (playerView.player === player) playerView.player = null
        player.release()
    }
}
