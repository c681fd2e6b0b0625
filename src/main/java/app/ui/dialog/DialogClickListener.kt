/*
 * One click listener serves two dialogs, chosen by kind. Kind 0 runs an InfoDialog's secondary
 * action, and any other value runs the settings screen's sync sequence.
 */
package app.ui.dialog

import android.content.DialogInterface
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import profile.ErrorLogHandler
import profile.LogoutAction
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment

class DialogClickListener(
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // owner must match kind, or the cast below throws ClassCastException.
        if (kind != 0) {
            val fragment = owner as SettingsFragment
            val viewModel = fragment.profileViewModel
            val obs = viewModel.teamState.scheduleSync(true)
            val action = Action(CurrentUser::refreshUser)
            // The subscription is kept under the key "logOut". CurrentUser.refreshUser runs on
            // completion before LogoutAction, and errors go to ErrorLogHandler.
            viewModel.putDisposable(
                "logOut",
                obs.doOnComplete(action).subscribeBy(
                    onComplete = LogoutAction(viewModel),
                    onError = ErrorLogHandler(viewModel)
                )
            )
        } else {
            (owner as InfoDialog).secondaryAction.invoke()
        }
    }
}
