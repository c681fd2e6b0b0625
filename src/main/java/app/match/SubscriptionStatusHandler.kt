/*
 * Turns a season-holder status into subscription values, built from the app context and the
 * isSeasonTicketHolder flag, and passes them to the view model's onSubscriptionsLoaded.
 */
package app.match

import se.velrivik.pitch.model.entities.billing.Subscription
import se.velrivik.pitch.model.entities.response.UserSeasonHolderStatus

class SubscriptionStatusHandler(private val viewModel: SubscriptionViewModel) : (UserSeasonHolderStatus) -> Unit {

    override fun invoke(status: UserSeasonHolderStatus) {
        Subscription.getValues(
            viewModel.appContext,
            status.isSeasonTicketHolder
        ).let(viewModel::onSubscriptionsLoaded)
    }
}
