/*
 * Handles an optional error: an empty value does nothing, a present one is logged and, while the
 * fragment still has a context, shown as a toast built from it.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import se.velrivik.pitch.utils.LogChannels
import se.velrivik.pitch.utils.Nullable2
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.showToastOnMain

class RegisterChatErrorHandler(
    private val fragment: RegisterChatFragment
): Function1<Nullable2<Throwable>, Unit>
{

    override fun invoke(hasError: Nullable2<Throwable>) {

        val error = hasError.value

        error?.let {
            LogChannels.logger.logError(error.message.orEmpty(),
                error)
        }

        // A fragment without a context is detached, and requireContext would throw then; this
        // check avoids that.
        fragment.context?.let { safeContext ->
            error?.let {
                safeContext.showToastOnMain(1,
                    fragment.requireContext().getErrorMessage(error))
            }
        }

    }
}
