package app.profile

import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.cast.d0_2
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.navigateWithDefaults

/**
 * The tapped setting is not read. Every call navigates to the connect social login screen.
 */
val SettingsFragment.onClickConnectSocialLogin: (setting: Setting) -> Unit
    get() = {
        d0_2.h(this).navigateWithDefaults(R.id.action_settings_to_connectSocialLogin)
    }
