/*
 * Menu click listener that asks the fragment's view model to save the profile and returns that
 * call's Boolean as the handled flag.
 */
package app.ui.handlers

import android.view.MenuItem
import se.velrivik.pitch.ui.fragment.EditProfileFragment

class EditProfileMenuListener(private val fragment: EditProfileFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean =
        fragment.viewModel.saveProfile()
}
