/*
 * RxJava Action that passes the access and refresh tokens from an OnboardingTokens to the view
 * model's teamState.saveTokens, holding FileLocks.fileLock throughout.
 */
package app.onboarding

import se.velrivik.pitch.model.entities.response.OnboardingTokens
import se.velrivik.pitch.utils.FileLocks
import kotlin.concurrent.withLock

internal class SaveTokensRunnable(
    val viewModel: ChatOnboardingViewModel,
    val tokens: OnboardingTokens,
) : io.reactivex.functions.Action {
    override fun run() {
        // token writes are serialized through the shared lock
        FileLocks.fileLock.withLock {
            viewModel.teamState.saveTokens(tokens.access, tokens.refresh)
        }
    }
}
