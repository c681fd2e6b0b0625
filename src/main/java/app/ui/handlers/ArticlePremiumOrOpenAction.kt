/*
 * Checks the current feed item: if it cannot be accessed, leaves this screen and opens the premium
 * screen with the ARTICLE source; otherwise it sends a content event for the item's objectId. It
 * then raises the soft keyboard if the navigation arguments ask for it.
 */
package app.ui.handlers

import analytics.events.ContentEvent
import androidx.activity.u
import app.analytics.properties.ContentType
import app.databinding.RemoteResourceBinding
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.ui.fragment.RemoteResourceFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showSoftInputDelayed

class ArticlePremiumOrOpenAction(val fragment: RemoteResourceFragment, val binding: RemoteResourceBinding) :
    () -> Unit {
    override fun invoke() {

        // While feedLive holds no value, both access branches are skipped, but the keyboard check
        // below still runs.
        fragment.viewModel.feedLive.value?.let {
            if (!it.canAccess()) {
                // navigateUp runs before the premium navigation, so the premium screen is opened
                // from the previous destination rather than on top of this one.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateWithDirections(
                    ActionGlobalGoPremium(SubscriptionSourceView.ARTICLE)
                )
            } else {
                ContentEvent(ContentType.ARTICLE, it.objectId).send(u.h)
            }
        }

        if (fragment.navArgs.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }
    }

}
