/*
 * Setting click callback that ignores the tapped setting and navigates from the settings fragment
 * to the global PIN code creation action.
 */
package app.profile

import androidx.navigation.fragment.NavHostFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

internal class NavigateToPinCodeAction(
    private val fragment: SettingsFragment
) : Function1<Setting, Unit> {

    override fun invoke(setting: Setting) {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_global_to_createPinCode)
    }
}
