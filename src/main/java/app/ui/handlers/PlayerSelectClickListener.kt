/*
 * Toggles the selected player in the view model when an entry is clicked, then hides the keyboard.
 */
package app.ui.handlers

import android.view.View
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.hideKeyboard

class PlayerSelectClickListener(private val owner: PlayerListFragment<PlayerListItem>) : (View, PlayerListItem) -> Unit {

    override fun invoke(view: View, item: PlayerListItem) {

        // Clicking the current selection clears it; any other item replaces it.
        if (owner.playerViewModel.items.value == item) {
            owner.playerViewModel.items.postValue(null)
        } else {
            owner.playerViewModel.items.postValue(item)
        }
        view.hideKeyboard(true)

    }

}
