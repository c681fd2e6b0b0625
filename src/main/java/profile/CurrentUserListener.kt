package profile

import se.velrivik.pitch.model.CurrentUser

class CurrentUserListener(private val viewModel: ProfileViewModel) : bw.f_2 {
	override fun b(p1: bw.d_2) {
		// Gifted purchases are followed only for a confirmed user; otherwise nothing further runs
		// for this event.
		viewModel.billingRepository().api.getGiftedPurchases()
				.run { if (CurrentUser.isConfirmed()) this else null }
				?.let { purchases ->
					val errorHandler = ProfileViewModel.GiftedPurchasesErrorHandler(viewModel)
					pw.f_2(purchases) { error: Throwable -> errorHandler(error) }.k()
				}
	}
}
