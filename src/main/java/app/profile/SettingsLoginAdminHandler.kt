/*
 * Settings row handler that ignores the tapped Setting, requests the admin pass from the
 * advertising source and hands the subscription to the view model under the key login-admin.
 */
package app.profile

import app.rx.subscribe.subscribeBy
import profile.ErrorMessageHandler
import profile.LoginAdminErrorHandler
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

val SettingsFragment.loginAdminHandler: (Setting) -> Unit
    get() = {
        val viewModel = profileViewModel
        viewModel.putDisposable(
            "login-admin",
            viewModel.advertising.getAdminPass().subscribeBy(
                ErrorMessageHandler(viewModel),
                LoginAdminErrorHandler(viewModel)
            )
        )
    }
