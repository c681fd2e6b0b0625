/*
 * Rx action that resets a flag or list on one of three view models, chosen by the index.
 */
package app.onboarding

import app.login2.PhoneLoginViewModel
import app.shop.WardrobeViewModel
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class ResetRunnable(private val targetKind: Any, private val targetKindIndex: Int) : io.reactivex.functions.Action {
    override fun run() {
        // The index selects the cast: 0 expects ChatOnboardingViewModel, 1 expects
        // PhoneLoginViewModel, and any other value expects WardrobeViewModel; a mismatched target
        // throws ClassCastException.
        when(targetKindIndex) {
            0 -> {
                val viewModel = targetKind as ChatOnboardingViewModel
                viewModel.steps.clear()
                viewModel.updateReactions()
            }
            1 -> {
                val viewModel2 = targetKind as PhoneLoginViewModel
                viewModel2.sendingOtp.postValue(false)
            }
            else -> {
                val viewModel3 = targetKind as WardrobeViewModel
                viewModel3.loading.postValue(false)
            }
        }
    }

}
