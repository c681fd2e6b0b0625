package se.velrivik.pitch.ui.fragment.social

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's default factory, matching the activity store.
 */
class ViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
