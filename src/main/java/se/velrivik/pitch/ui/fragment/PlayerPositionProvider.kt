/*
 * Returns the current position of the player attached to the story fragment's video view, narrowed
 * to Int; the Long argument is ignored.
 */
package se.velrivik.pitch.ui.fragment

import app.databinding.MatchVideoBinding
import se.velrivik.pitch.utils.attachPlayer

class PlayerPositionProvider(
    val owner: StoryFragment
) : Function1<Long, Int> {

    override fun invoke(it: Long) : Int {
        val binding = owner.binding as MatchVideoBinding
        val player = binding.playerView.attachPlayer(owner)
        return player.currentPosition.toInt()
    }

}
