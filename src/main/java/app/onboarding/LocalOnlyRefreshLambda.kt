/*
 * Tells the fragment's view model to go back, passing the localOnly flag through unchanged.
 */
package app.onboarding

import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment

class LocalOnlyRefreshLambda(
        private val fragment: SMAChatFragment
) : (Boolean) -> Unit {
    override fun invoke(localOnly: Boolean) {
        fragment.viewModel.goBack(localOnly)
    }

}
