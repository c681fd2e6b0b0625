package profile

import app.feed2.OnboardingRepository

import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom

import se.velrivik.pitch.utils.notifyUnit

class LogoutAction(private val viewModel: ProfileViewModel) : Function0<Unit> {
	/**
	 * Order: tracking source reset, Intercom logout and logoutEvent all happen before the logout
	 * request is queued.
	 */
	override fun invoke() {
		viewModel.socialLogin.onboardingIdentifier = OnboardingRepository.OnboardingVariant.DEFAULT.textValue
		app.profile.intercomClientOrNull()?.logout()
		viewModel.logoutEvent.notifyUnit()
		// Branch queues its logout request itself (when the app may reach the network)
		Branch.getInstance().logout()
	}
}
