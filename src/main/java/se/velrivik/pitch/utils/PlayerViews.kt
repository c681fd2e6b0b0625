package se.velrivik.pitch.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * The view's player: made and shown on the first call, released when the owner is destroyed.
 */
fun PlayerView.attachPlayer(owner: LifecycleOwner): ExoPlayer {
    (player as? ExoPlayer)?.let { return it }
    val exoPlayer = ExoPlayer.Builder(context).build()
    player = exoPlayer
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            player = null
            exoPlayer.release()
        }
    })
    return exoPlayer
}
