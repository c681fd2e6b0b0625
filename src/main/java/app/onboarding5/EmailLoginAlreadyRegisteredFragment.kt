package app.onboarding5

import app.databinding.FixtureCardBinding
import app.dialog.bottomsheet.BaseBottomSheetFragment
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.onboarding.v2.EmailLoginLauncher

/**
 * Bottom sheet for an email that is already registered. The email and both callbacks are held only
 * as constructor fields.
 * The system re-creates a shown sheet (after a configuration change or process restore) with the
 * no-argument constructor, without them; it goes with the restored e-mail input that holds it,
 * which the chat replaces with its step's input.
 */
class EmailLoginAlreadyRegisteredFragment(
    @JvmField val email: String,
    @JvmField val onAction: EmailLoginLauncher,
    @JvmField val onBack: RequestFocusAction
) : BaseBottomSheetFragment<FixtureCardBinding>(
    R.layout.onboarding_v2_email_login_already_registered
) {
    constructor() : this("", EmailLoginLauncher(OnboardingValidatedInputFragment()), { false })

    companion object {
        const val NO_ARG_ID = 0
    }
}
