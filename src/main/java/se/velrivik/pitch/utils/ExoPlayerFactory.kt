package se.velrivik.pitch.utils

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/** Makes the player for a player view, in the view's context. */
class ExoPlayerFactory(private val playerView: PlayerView) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer = ExoPlayer.Builder(playerView.context).build()
}
