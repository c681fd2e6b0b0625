/*
 * When subscribed, requests the gifted subscriptions but subscribes to them only for a confirmed
 * user; errors go to GiftedPurchasesErrorHandler, and an unconfirmed user leaves the request
 * unsubscribed.
 */
package profile

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import se.velrivik.pitch.model.CurrentUser

class CurrentUserListener(private val viewModel: ProfileViewModel) : CompletableSource {
	override fun subscribe(observer: CompletableObserver) {
		viewModel.advertising.getGiftedSubscriptions()
				.run { if (CurrentUser.isConfirmed()) this else null }
				?.let { purchases ->
					val errorHandler = ProfileViewModel.GiftedPurchasesErrorHandler(viewModel)
					purchases.doOnError { error: Throwable -> errorHandler(error) }.subscribe()
				}
	}
}
