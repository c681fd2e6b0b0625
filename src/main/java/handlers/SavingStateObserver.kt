package handlers

import app.databinding.EditProfileBinding
import com.ajansnaber.goztepe.R

/** Shows the edit-profile screen's save action while the form holds unsaved changes (isSaving). */
class SavingStateObserver(private val binding: EditProfileBinding) : (Boolean) -> Unit {
    override fun invoke(unsaved: Boolean) {
        binding.toolbar.menu.findItem(R.id.save).isVisible = unsaved
    }
}
