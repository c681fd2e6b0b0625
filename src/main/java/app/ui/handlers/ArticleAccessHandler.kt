/*
 * Decides what the article details screen does with the loaded article when this no-argument
 * callback runs. It reads the article held in the view model's LiveData. A readable article
 * records a content event, an unconfirmed user gets a registration reminder bubble, and a
 * confirmed user without access is sent on to the premium screen. Whatever happens to the article,
 * the keyboard is shown after a delay when the navigation arguments ask for it.
 */
package app.ui.handlers

import app.databinding.ArticleDetailsBinding
import app.analytics.properties.ContentType
import analytics.events.ContentEvent
import app.nav.args.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.showSoftInputDelayed
import com.ajansnaber.goztepe.R

internal class ArticleAccessHandler(private val fragment: ArticleDetailsFragment, private val binding: ArticleDetailsBinding) : () -> Unit {
    override fun invoke() {

        val detailsFragment = fragment

        val feed = detailsFragment.viewModel.articleLiveData.value
        // A null value means the article has not loaded yet, so the access branch is skipped, but
        // the keyboard check below still runs.
        if (feed != null) {
            if (feed.canAccess()) {
                viewContent(feed)
            } else {
                if (!CurrentUser.isConfirmed()) {
                    (detailsFragment.mainActivity)?.showChatBubble(detailsFragment.getString(R.string.guest_user_finish_registration))
                } else {
                    // The details screen is popped before navigating, so the premium screen is
                    // pushed onto what was below it rather than on top of the locked article.
                    androidx.navigation.fragment.NavHostFragment.findNavController(detailsFragment).navigateUp()
                    androidx.navigation.fragment.NavHostFragment.findNavController(detailsFragment).navigateWithDirections(ActionGlobalGoPremium(SubscriptionSourceView.ARTICLE))

                }
            }
        }

        if (detailsFragment.navArgs.showKeyboard) {
            binding.root.showSoftInputDelayed()
        }
    }

    /**
     * Sends a content event tagged with the ARTICLE content type and this article's object id.
     */
    private fun viewContent(article: Feed) {
        ContentEvent(ContentType.ARTICLE, article.objectId).send(androidx.activity.u.h)
    }
}
