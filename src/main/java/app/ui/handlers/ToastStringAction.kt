/*
 * Opens the given URL in a custom tab using the fragment's context.
 */
package app.ui.handlers

import androidx.navigation.NavArgs
import se.velrivik.pitch.utils.openCustomTab

class ToastStringAction(private val fragment: BasePremiumFragment<*>) : (String) -> Unit {
    override fun invoke(url: String) {
        // requireContext throws if the fragment is not attached when the callback fires.
        fragment.requireContext().openCustomTab(url)
    }
}
