/*
 * Dismisses the fragment's answers when the result is a failure; successful results are ignored.
 */
package app.onboarding

import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class FailureHandler(

        private val fragment: SMAChatFragment
) : (Result<*>) -> Unit {
    override fun invoke(result: Result<*>) {
        if (result.isFailure)
            fragment.dismissAnswers()
    }

}
