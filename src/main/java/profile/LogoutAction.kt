package profile

import app.feed2.OnboardingRepository

import io.intercom.android.sdk.Intercom

import se.velrivik.pitch.utils.call

class LogoutAction(private val viewModel: ProfileViewModel) : Function0<Unit> {
	/**
	 * Order: tracking source reset, Intercom logout and logoutEvent all happen before the logout
	 * request is queued.
	 */
	override fun invoke() {
		viewModel.onboardingRepository().setTrackingSource(OnboardingRepository.TrackingSource.DEFAULT.textValue)
		Intercom.client().logout()
		viewModel.logoutEvent.call()
		// queue a logout request when it was built without error and the check on the context passes
		val session = vu.c_2.u
		val logoutRequest: vu.g0_2 = vu.o0_2(session.d)
		if (!logoutRequest.g && vu.g0_2.b(session.d)) {
			session.j(logoutRequest)
		}
	}
}
