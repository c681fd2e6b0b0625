/*
 * RxJava Action whose task code picks the effect: 0 posts Unit to a PhoneLoginViewModel's
 * cancelEvents, and any other value pushes NullState into a ProfileViewModel's state. The view
 * model must match the task, or the cast throws.
 */
package app.login2

import io.reactivex.functions.Action
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import app.state.NullState
import profile.ProfileViewModel

class ViewActionRunnable(private val viewModel: ComponentDelegatingApplication, private val task: Int) : Action {
    override fun run() {
        when (task) {
            0 -> {
                val loginViewModel = viewModel as PhoneLoginViewModel
                loginViewModel.cancelEvents.postValue(Unit)
            }
            else -> {
                val profileViewModel = viewModel as ProfileViewModel
                profileViewModel.state.onNext(NullState)
            }
        }
    }
}
