/*
 * Handles a tap on an answer in the social-auth choices list. It first records the answer on the
 * fragment, then picks one of three paths by answer id: submit the answer, open login, or start an
 * OAuth flow from the answer's meta. The OAuth path tracks a start event chosen by the answer's
 * step. It then stores the meta in the shared profile form and the redirect view model, and opens
 * the meta's login URL in a custom tab.
 */
package app.onboarding5

import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.openCustomTab
import app.onboarding2.OAuthLoginStartEvent
import app.onboarding2.OAuthSignUpStartEvent
import app.onboarding2.OAuthViewEvent
import analytics.Tracker as AnalyticsHolder

class AnswerClickHandler(private val fragment: SocialAuthChoicesFragment) : (View, Answer) -> Unit {
    override fun invoke(view: View, answer: Answer) {
        // This is stored before any branch, even for an empty id, so the fragment's skip observer
        // can later find this answer by id.
        fragment.currentAnswer = answer
        // An answer with an empty id is recorded but otherwise ignored.
        if (answer.id.isNotEmpty()) {
            when (answer.id) {
                "ans_onboarding_oauth_sign_up_positive_1" -> {
                    fragment.onboardingViewModel.onAnswerSubmitted(answer, fragment.currentStep)
                }

                "ans_onboarding_oauth_log_in_log_in_1" -> {
                    fragment.onboardingViewModel.postOpenLogin(true)
                }

                else -> {
                    // An answer without meta does nothing on the OAuth path.
                    answer.meta?.let {
                        // Steps other than the two social-auth steps track no start event but
                        // still store the meta.
                        when (answer.step) {
                            Step.SELECT_SOCIAL_AUTH_SIGN_UP -> {
                                OAuthSignUpStartEvent(it.fullName).track(AnalyticsHolder.context)
                            }

                            Step.SELECT_SOCIAL_AUTH_LOG_IN -> {
                                OAuthLoginStartEvent(it.fullName).track(AnalyticsHolder.context)
                            }

                            else -> {
                            }
                        }
                        fragment.onboardingViewModel.profileForm.oAuthData.value = it
                        fragment.redirectViewModel.redirectEndpoint = it.redirectEndpoint
                        // With no login URL the meta is still stored, but no tab opens and no view
                        // event is tracked.
                        it.loginUrl?.let { url ->
                            val builder = CustomTabsIntent.Builder()
                            val customTabsIntent =
                                builder.setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
                                    .build()
                            fragment.mainActivity?.openCustomTab(url)
                            OAuthViewEvent(it.fullName).track(AnalyticsHolder.context)
                        }
                    }
                }
            }
        }
    }

}
