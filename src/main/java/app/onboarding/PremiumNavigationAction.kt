/*
 * Opens the premium subscription page from the chat fragment when invoked, using a global
 * navigation action with no source-view argument.
 */
package app.onboarding

import androidx.navigation.fragment.NavHostFragment
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment
import se.velrivik.pitch.utils.navigateWithDirections

//Navigates to the premium page
class PremiumNavigationAction(val fragment: SMAChatFragment) : (Unit) -> Unit {

    /**
     * findNavController throws if the fragment is not inside a navigation host.
     */
    override fun invoke(unit: Unit) {
        //Go to the premium page
        NavHostFragment.findNavController(fragment).navigateWithDirections(
            ActionGlobalGoPremium(
                SubscriptionSourceView.NO_ARGUMENT
            )
        )
    }
}
