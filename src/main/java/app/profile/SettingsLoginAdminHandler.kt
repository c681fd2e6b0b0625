package app.profile

import app.rx.subscribe.subscribeBy
import profile.ErrorMessageHandler
import profile.LoginAdminErrorHandler
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

val SettingsFragment.loginAdminHandler: (Setting) -> Unit
    get() = {
        val viewModel = profileViewModel
        viewModel.disposableAlso(
            "login-admin",
            viewModel.appComponent.api.getLoginAdminObservable().subscribeBy(
                ErrorMessageHandler(viewModel),
                LoginAdminErrorHandler(viewModel)
            )
        )
    }
