/*
 * Gives the settings screen a row handler that ignores the tapped Setting and navigates to the
 * connect-social-login destination through navigateSafely.
 */
package app.profile

import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.navigateSafely

val SettingsFragment.onClickConnectSocialLogin: (setting: Setting) -> Unit
    get() = {
        NavHostFragment.findNavController(this).navigateSafely(R.id.action_settings_to_connectSocialLogin)
    }
