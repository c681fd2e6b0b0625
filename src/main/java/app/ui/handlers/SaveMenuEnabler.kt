/*
 * Toolbar helper that enables the save menu item only while the view state is the NullState object
 * itself.
 */
package app.ui.handlers

import app.databinding.EditProfileBinding
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R

class SaveMenuEnabler(private val binding: EditProfileBinding) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        // The check is by identity (===), so only that exact object enables the item; every other
        // state disables it.
        binding.toolbar.menu.findItem(R.id.save).isEnabled = state === NullState
    }

}
