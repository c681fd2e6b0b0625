/*
 * Observer that hides the follow button, keeping its layout space, while the observed value is
 * true.
 */
package app.ui.handlers

import androidx.core.view.isInvisible
import androidx.lifecycle.Observer
import app.databinding.PlayerProfileBinding

class PlayerProfileBindingObserver(private val binding: PlayerProfileBinding) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        binding.followButton.isInvisible = it!!
    }

}
