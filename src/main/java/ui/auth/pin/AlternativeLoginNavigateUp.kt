/*
 * No-argument callback that leaves the fragment's screen by calling navigateUp on its navigation
 * controller.
 */
package ui.auth.pin

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

class AlternativeLoginNavigateUp(private val
        fragment: AlternativeLoginFragment) : () -> Unit {

    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
