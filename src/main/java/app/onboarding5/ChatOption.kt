/*
 * Defines the three actions offered in the registration chat, each with a label, a visibility test
 * and a click handler that take the RegisterChatFragment. The tests split on the current step's
 * shouldShowLogin flag and the club's auth setting, so for a given state exactly one option
 * passes. Login passes when the flag is true; otherwise Restart passes when auth is enabled and
 * Help when it is not.
 */
package app.onboarding5

import app.onboarding2.OnboardingScreenTrigger
import com.ajansnaber.goztepe.R
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.viewmodel.onboarding.v2.OpenLoginParams

enum class ChatOption(
    val resId: Int,
    val visibility: (RegisterChatFragment) -> Boolean,
    val onClick: (RegisterChatFragment) -> Unit,
) {
    Login(
        R.string.login,
        LoginVisibility,
        OpenLoginAction,
    ),
    Help(
        R.string.help,
        HelpVisibility,
        HelpAction,
    ),
    Restart(
        R.string.restart,
        RestartVisibility,
        RestartAction,
    )
    ;

    object LoginVisibility : (RegisterChatFragment) -> Boolean {
        /**
         * A null current step counts as not showing login.
         */
        override fun invoke(fragment: RegisterChatFragment) = fragment.viewModel.currentStep.value?.shouldShowLogin == true
    }

    object OpenLoginAction : (RegisterChatFragment) -> Unit {
        override fun invoke(fragment: RegisterChatFragment) = fragment.openLogin(OpenLoginParams())
    }

    object HelpVisibility : (RegisterChatFragment) -> Boolean {
        override fun invoke(fragment: RegisterChatFragment) = fragment.viewModel.currentStep.value?.shouldShowLogin != true && !ClubConfig.authConfig().isEnabled
    }

    object HelpAction : (RegisterChatFragment) -> Unit {
        override fun invoke(fragment: RegisterChatFragment) {
            // If androidx.activity.u.h is null this throws, and the Intercom home space is never
            // presented.
            OnboardingScreenTrigger.send(
                androidx.activity.u.h ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
            )
            Intercom.client().present(IntercomSpace.Home)
        }
    }

    object RestartVisibility : (RegisterChatFragment) -> Boolean {
        override fun invoke(fragment: RegisterChatFragment) = fragment.viewModel.currentStep.value?.shouldShowLogin != true && ClubConfig.authConfig().isEnabled
    }

    object RestartAction : (RegisterChatFragment) -> Unit {
        override fun invoke(fragment: RegisterChatFragment) {
            // The dialog gets a ChatStartAction bound to the fragment and is shown in the
            // fragment's child manager under a fixed tag.
            val dialog = RestartDialogFragment(ChatStartAction(fragment))
            dialog.show(fragment.childFragmentManager, "RestartOnboardingDialogFragment")
        }
    }
}
