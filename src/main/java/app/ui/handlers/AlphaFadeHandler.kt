/*
 * Fades the video container inversely to the value, so 0.25 gives alpha 0.75.
 */
package app.ui.handlers

import app.databinding.MatchVideoBinding

class AlphaFadeHandler(private val binding: MatchVideoBinding) : (Float) -> Unit {
    override fun invoke(value: Float) {
        binding.container.alpha = 1 - value
    }
}
