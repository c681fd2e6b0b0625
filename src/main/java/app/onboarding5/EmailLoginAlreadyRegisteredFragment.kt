package app.onboarding5

import app.databinding.FixtureCardBinding
import app.dialog.bottomsheet.BaseBottomSheetFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginLauncher

/**
 * Bottom sheet for an email that is already registered. The email and both callbacks are held only
 * as constructor fields.
 */
class EmailLoginAlreadyRegisteredFragment(
    @JvmField val email: String,
    @JvmField val onAction: EmailLoginLauncher,
    @JvmField val onBack: RequestFocusAction
) : BaseBottomSheetFragment<FixtureCardBinding>(
    R.layout.onboarding_v2_email_login_already_registered
) {
    companion object {
        const val NO_ARG_ID = 0
    }
}
