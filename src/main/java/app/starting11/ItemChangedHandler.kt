package app.starting11

import app.databinding.Starting11Binding2

/**
 * Callback handler that tells the player list the item at an index has changed.
 */
class ItemChangedHandler(private val binding: Starting11Binding2) : (Int) -> Unit {
  override fun invoke(index: Int) {
    // Does nothing while the list has no adapter.
    binding.playerList.adapter?.notifyItemChanged(index)
  }
}
