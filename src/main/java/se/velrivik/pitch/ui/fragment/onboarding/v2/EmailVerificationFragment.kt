/*
 * Runs a bottom sheet that emails a code to the given address, reads the code the user types and
 * hands it on to be checked. On view creation it wires the OTP input to a completion listener,
 * observes the view model's resend and confirmation events, and then asks for the first code. The
 * chosen VerificationOutcome decides both how a code is sent to the server (an email confirmation
 * or a password reset) and what the sheet does once the view model reports success.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.bottomsheet.BaseBottomSheetFragment
import com.ajansnaber.goztepe.R
import app.databinding.EmailVerificationBinding
import app.ui.dialog.InfoDialog
import java.io.Serializable
import app.onboarding5.ShowEmailSentDialog
import otp.OtpListenerWrapper
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.model.entities.request.ResetEmailPasswordRequest
import se.velrivik.pitch.utils.dismissAllDialogs
import se.velrivik.pitch.utils.wrapClassName
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.showSoftInputDelayed
import app.login2.EmailVerificationViewModel
import app.login2.PasswordResetErrorHandler
import app.login2.PasswordResetSuccess

/**
 * Built only through create(); every argument is held as a field of this instance.
 * The system re-creates a shown sheet (after a configuration change or process restore) with the
 * no-argument constructor, without its address and callbacks, so that copy closes itself as its
 * view is made, before it asks for a code.
 */
class EmailVerificationFragment private constructor(
    @JvmField val email: String,
    val password: String = "",
    val feature: VerificationOutcome = VerificationOutcome.PremiumOutcome,
    @JvmField val onEditClick: (() -> Unit)?,
    val onSuccess: () -> Unit = {},
    val onContinueOnboarding: () -> Unit = {}
) : BaseBottomSheetFragment<EmailVerificationBinding>(R.layout.onboarding_v2_email_verification) {

    // Leaves email empty and onEditClick null; every other argument takes the primary
    // constructor's defaults, so the outcome is PremiumOutcome.
    constructor() : this("", onEditClick = null)

    // Strategy with two hooks: submitCode sends the typed code, and onVerified runs after success.
    // Only PasswordResetOutcome uses the password argument.
    sealed interface VerificationOutcome {
        fun onVerified(fragment: EmailVerificationFragment, email: String)
        fun submitCode(model: EmailVerificationViewModel, email: String, password: String, code: String)

        object PremiumOutcome : VerificationOutcome {

            override fun onVerified(fragment: EmailVerificationFragment, email: String) {
                // Closes the sheet first, then uses the sheet's NavController to go to the premium
                // screen and shows a confirmation dialog.
                fragment.dismiss()
                val premiumPath = SubscriptionSourceView.ONBOARDING
                fragment.findNavController().navigate(R.id.action_checkPremium_to_premium,
                    Bundle().apply {
                        // Puts the source view into the Bundle with whichever method matches its
                        // runtime type; if it is neither Parcelable nor Serializable, the Bundle
                        // goes out empty.
                        if (Parcelable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                            putParcelable("premiumPath", premiumPath as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(SubscriptionSourceView::class.java)) {
                            putSerializable("premiumPath", premiumPath as Serializable)
                        }
                    }, null, null)
                InfoDialog.Builder(fragment.requireContext()).apply {
                    setTitleResId(R.string.title_email_verified)
                    descriptionResId = R.string.description_email_verified
                    useDefaultActionText()
                }.build().show()
            }

            override fun submitCode(
                model: EmailVerificationViewModel, email: String, password: String, code: String
            ) {

                // Only the email and code are sent; the password is ignored here.
                model.confirmEmail(email, code)
            }
        }

        object DismissOutcome : VerificationOutcome {

            /**
             * Only closes the sheet: no navigation and no dialog.
             */
            override fun onVerified(fragment: EmailVerificationFragment, email: String) = fragment.dismiss()

            override fun submitCode(model: EmailVerificationViewModel, email: String, password: String, code: String) {
                model.confirmEmail(email, code)
            }
        }

        object PasswordResetOutcome : VerificationOutcome {

            /**
             * Leaves the sheet open under a success dialog; its action closes every dialog in the
             * activity's fragment manager, this sheet included, then opens the email login sheet
             * with this sheet's onContinueOnboarding.
             */
            override fun onVerified(fragment: EmailVerificationFragment, email: String) {
                InfoDialog.Builder(fragment.requireContext()).apply {
                    setTitleResId(R.string.success)
                    descriptionResId = R.string.onboarding_new_password_is_set
                    useDefaultActionText()
                    action = {
                        fragment.requireActivity().supportFragmentManager.dismissAllDialogs()
                        EmailLoginFragment(null, fragment.onContinueOnboarding, null)
                            .show(fragment.requireActivity().supportFragmentManager, "EmailLoginFragment")
                    }
                }.build().show()
            }

            /**
             * Sends the password as both fields of the request, together with the code. The result
             * is handled by PasswordResetSuccess or PasswordResetErrorHandler, and the
             * subscription is stored on the view model under the key "reset_password".
             */
            override fun submitCode(model: EmailVerificationViewModel, email: String, password: String, code: String) {
                model.wrapClassName().logger.log("Set new password request for email: $email")
                model.putDisposable("reset_password", model.teamState.apiV5.resetPassword(
                    ResetEmailPasswordRequest(email, password, password, code)
                ).subscribeBy(
                    PasswordResetErrorHandler(model),
                    PasswordResetSuccess(email, model)
                ))
            }
        }
    }

    // Scoped to this fragment, so each sheet instance gets its own view model.
    val viewModel: EmailVerificationViewModel by viewModels()

    override fun isFullHeight(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored copy closes right away, without wiring input, observers or a code request.
        if (savedInstanceState != null) return dismiss()
        // If binding is null, the keyboard and OTP listener are skipped, but the observers and the
        // code request below still run.
        binding?.otpInput?.run {
            showSoftInputDelayed()
            setOtpListener(OtpListenerWrapper(OtpCompleteListener(this, this@EmailVerificationFragment)))
        }
        // Both observers are attached before resendCode is called on the next lines.
        viewModel.resendCodeEvent.observeFragmentView(this, ShowEmailSentDialog(this))
        viewModel.emailConfirmedEvent.observeFragmentView(this, OnVerifiedHandler(this))
        // Requests the first code as soon as the sheet opens, passing the outcome along with the
        // email.
        viewModel.resendCode(email, feature, false)
    }

    companion object Factory {

        /**
         * Unlike the constructor's own empty lambdas, the callbacks default here to NoOpAction and
         * EmptyAction.
         */
        fun create(
            email: String,
            password: String = "",
            feature: VerificationOutcome = VerificationOutcome.PremiumOutcome,
            onEditClick: (() -> Unit)? = null,
            onSuccess: () -> Unit = NoOpAction,
            onContinueOnboarding: () -> Unit = EmptyAction
        ): EmailVerificationFragment = EmailVerificationFragment(
            email, password, feature, onEditClick, onSuccess, onContinueOnboarding
        )
    }
}
