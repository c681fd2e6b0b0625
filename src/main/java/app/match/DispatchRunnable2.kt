/*
 * Rx action that picks its behavior by tag, casting the stored object to suit the chosen branch.
 */
package app.match

import app.login2.PhoneLoginViewModel
import io.reactivex.functions.Action

/**
 * Lambda implementation of [Action], dispatching on [tag].
 */
class DispatchRunnable2(
    private val or: Any,
    private val tag: Int
) : Action {
    override fun run() {
        // Tag 0 runs the stored lambda; any other tag posts Unit to verifiedEvents.
        when (tag) {
            0 -> {
                val lambda = or as () -> Unit
                lambda.invoke()
            }
            else -> {
                val viewModel = or as PhoneLoginViewModel
                viewModel.verifiedEvents.postValue(Unit)
            }
        }
    }
}
