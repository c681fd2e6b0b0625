package app.ui.dialog

import android.content.DialogInterface
import profile.ErrorLogHandler
import profile.LogoutAction
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class DialogClickListener(
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind other than 0 assumes owner is a SettingsFragment and starts the logout sync.
        // Kind 0 assumes an InfoDialog and runs its secondary action.
        if (kind != 0) {
            val fragment = owner as SettingsFragment
            val viewModel = fragment.viewModel
            val obs = viewModel.userSessionRepository().scheduleSync(true)
            val action = fw.a_2(CurrentUser::refreshUser)
            val errorAction = hw.a_2.d
            // The subscription is stored under the "logOut" key. Both result handlers receive the
            // view model.
            viewModel.putDisposable(
                "logOut",
                px.a_2.d(
                    kw.m_2(obs, errorAction, errorAction, action),
                    LogoutAction(viewModel),
                    ErrorLogHandler(viewModel)
                )
            )
        } else {
            (owner as InfoDialog).secondaryAction.invoke()
        }
    }
}
