/*
 * Shows the onboarding step that offers social sign-up and login answers, and reacts to the
 * outcome through activity-scoped view models. Answer clicks go through AnswerClickHandler, which
 * sets currentAnswer. When the onboarding view model later emits a skip event, the fragment
 * finishes auth as a login if the current user is confirmed, or otherwise submits that answer. An
 * error event finishes auth as skipped onboarding. Both outcomes select a variant on the second
 * onboarding view model and navigate to the feed unless the current destination is the register
 * screen.
 */
package app.onboarding5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.converters.LoginStep
import app.databinding.ValueBinding
import app.login2.OnboardingViewModel
import app.login2.OnboardingViewModel2
import app.oauth.SocialLoginViewModel
import app.onboarding2.OAuthLoginSuccessEvent
import analytics.Tracker as AnalyticsHolder
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.observeFragmentView

class SocialAuthChoicesFragment : OnboardingStepFragment<ValueBinding>(R.layout.onboarding_v2_social_auth_choices) {

    val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    val authViewModel by activityViewModels<OnboardingViewModel2>()

    val redirectViewModel by activityViewModels<SocialLoginViewModel>()
    /**
     * This must be set by a click before a skip event arrives; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAnswer: Answer

    /**
     * Null answers become an empty list, which gives an answerCount of 0.
     */
    @JvmField val answerList = lazy {
        answers ?: emptyList()
    }

    @JvmField val answerCount = lazy {
        answerList.value.size
    }

    /**
     * The -1 key attaches the click handler to each item's root view rather than to a child view.
     */
    @JvmField val answerAdapter = lazy {
        AnswerAdapterBuilder()
            .setItemVariableId(87)
            .setLifecycleOwner(this)
            .setOnItemClickListener(-1, AnswerClickHandler(this))
            .putExtra(61, this)
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both observers are registered before super creates the view, so they are in place for
        // the step's whole view lifetime.
        onboardingViewModel.skipEvent.observeFragmentView(this) {
            val loggedIn = CurrentUser.isConfirmed()
            // This assumes currentAnswer's id appears in answers; if nothing matches, get(0)
            // throws on the empty list.
            val filtered = answers?.filter { it.id == currentAnswer.id }
            if (loggedIn) {
                filtered?.get(0)?.let {
                    it.meta?.let { meta ->
                        OAuthLoginSuccessEvent(meta.fullName).track(AnalyticsHolder.context)
                    }
                }
                handleAuthResult(LoginStep.LOGIN)
            } else {
                onboardingViewModel.onAnswerSubmitted(filtered?.get(0), currentStep)
            }
        }

        onboardingViewModel.errorEvent.observeFragmentView(this) {
            handleAuthResult(LoginStep.SKIPPED_ONBOARDING)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
        @JvmStatic
        private fun SocialAuthChoicesFragment.handleAuthResult(authResult: LoginStep) {
            authViewModel.selectVariant(authResult)

            // While on the register destination, only the variant is selected and no feed
            // navigation happens.
            if (findNavController().currentDestination?.id != R.id.register) {
                findNavController().navigate(R.id.action_global_to_feed)
            }
        }
    }
}
