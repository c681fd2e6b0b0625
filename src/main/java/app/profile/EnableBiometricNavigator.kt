/*
 * Navigates from the settings fragment along the global action
 * R.id.action_global_to_enableBiometric. It passes no arguments and has the (Unit) -> Unit shape
 * that callbacks take.
 */
package app.profile

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ActionOnlyNavDirections
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class EnableBiometricNavigator(private val fragment: SettingsFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        NavHostFragment.findNavController(fragment).navigate(
            ActionOnlyNavDirections(R.id.action_global_to_enableBiometric)
        )
    }
}
