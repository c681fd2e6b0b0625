/*
 * An Rx `Action` whose `kind` selects what it does with `payload`: kind 0 appends chat steps to an
 * onboarding view model, and any other kind saves the access and refresh tokens from the payload.
 * `owner` and `payload` are cast unchecked, so each must match the type its kind expects.
 */
package app.onboarding

import app.oauth.SocialLoginViewModel
import kotlin.concurrent.withLock
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.response.OnboardingTokens
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.FileLocks

internal class DeferredTaskRunnable(
        private val owner: ComponentDelegatingApplication,
        private val payload: Any?,
        private val kind: Int
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val chatOnboardingViewModel = owner as ChatOnboardingViewModel
                // `steps` keeps its existing entries, and the new ones are added after them in the
                // order the list gives.
                chatOnboardingViewModel.steps.addAll(payload as List<ChatStep>)
            }
            else -> {
                val socialLoginViewModel = owner as SocialLoginViewModel
                val payload = payload as OnboardingTokens
                // Tokens are saved while the shared `fileLock` is held, so the save cannot overlap
                // other code that takes the same lock, and the lock is released even if saving
                // throws.
                FileLocks.fileLock.withLock {
                    socialLoginViewModel.teamState.saveTokens(payload.access, payload.refresh)
                }
            }
        }
    }
}
