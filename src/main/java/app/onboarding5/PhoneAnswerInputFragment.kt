/*
 * Runs one onboarding step that first collects a phone number and then a four-digit code, choosing
 * between the two by the phone view model's isVerified flag, which onCreate sets before any view
 * observer runs. canSubmit is a mediator recomputed through CanSubmitInitializer.updateCanSubmit
 * whenever the verified flag, number, national digits or country changes. submit checks the number
 * with libphonenumber or checks the code length, and posts a result or an error. Errors reach
 * handleError, which shows text in the form or opens PhoneErrorFragment. continueEvent writes the
 * full number into the activity-wide answers view model and submits the step.
 */
package app.onboarding5

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import app.databinding.AccountFormBinding
import app.login2.OnboardingViewModel
import app.login2.PhoneVerificationViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.PhoneNumberUtil
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.notify
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.observeWithLifecycle
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class PhoneAnswerInputFragment :
    OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_input_phone) {

    /**
     * Scoped to this fragment, so the number, country and verified flag are reset each time the
     * step is recreated from scratch.
     */
    val phoneViewModel: PhoneVerificationViewModel by viewModels()
    /**
     * Scoped to the activity and shared with the other onboarding steps; profileForm carries the
     * phone number between the phone and code steps.
     */
    val answersViewModel: OnboardingViewModel by activityViewModels()
    /**
     * Built lazily, so the four sources attach on first access; each source passes only its own
     * flag, and updateCanSubmit reads the other three from the view model's current values through
     * its default parameters.
     */
    val canSubmit: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(phoneViewModel.isVerified) { isVerified ->
                CanSubmitInitializer.updateCanSubmit(
                    this@PhoneAnswerInputFragment, this, isVerified = isVerified == true
                )
            }
            addSource(phoneViewModel.phoneNumber) { phoneNumber ->
                CanSubmitInitializer.updateCanSubmit(
                    this@PhoneAnswerInputFragment, this, hasPhone = !phoneNumber.isNullOrBlank()
                )
            }
            addSource(phoneViewModel.countryCode) { code ->
                CanSubmitInitializer.updateCanSubmit(
                    this@PhoneAnswerInputFragment, this, hasCode = !code.isNullOrBlank()
                )
            }
            addSource(phoneViewModel.selectedCountry) { country ->
                CanSubmitInitializer.updateCanSubmit(
                    this@PhoneAnswerInputFragment, this, hasCountry = country != null
                )
            }
        }
    }

    object CanSubmitInitializer {
        /**
         * Defaults read the live view model values, so callers override only what they know; the
         * result is posted, so observers see it on a later main-thread pass, not synchronously.
         */
        fun updateCanSubmit(
            fragment: PhoneAnswerInputFragment,
            canSubmit: MediatorLiveData<Boolean>,
            isVerified: Boolean = fragment.phoneViewModel.isVerified.value ?: false,
            hasPhone: Boolean = fragment.phoneViewModel.phoneNumber.value?.toString()
                ?.isNotBlank() ?: false,
            hasCode: Boolean = fragment.phoneViewModel.countryCode.value?.toString()
                ?.isNotBlank() ?: false,
            hasCountry: Boolean = fragment.phoneViewModel.selectedCountry.value != null
        ) {
            // In the code step only a phone number is needed; in the phone step the national
            // digits (countryCode, which submit appends after the dial code) and a country are
            // needed. Example: isVerified false, digits "701234567", country set gives true;
            // isVerified true with a blank number gives false.
            canSubmit.postValue(if (isVerified) hasPhone else (hasCode && hasCountry))
        }

        /**
         * A null error clears the message and hides the error area; the two early returns leave
         * the form untouched.
         */
        fun handleError(fragment: PhoneAnswerInputFragment, error: Throwable?) {
            val errorMessage = if (error != null) {
                when {
                    error is ForzaException -> {
                        when {
                            // Server-reported wrong code: the message comes from the context's
                            // error mapping, and nothing is shown if the fragment is detached.
                            error.errorType() == "invalid_code" -> {
                                val context = fragment.context ?: return
                                context.getErrorMessage(
                                    error
                                )
                            }
                            (error.errorType() == "invalid_phone_number" && error.statusCode == 0) ||
                                    error.statusCode == 422 -> {
                                fragment.answersViewModel.profileForm.phoneNumber.value?.let { phoneNumber ->
                                    fragment.phoneViewModel.selectedCountry.value?.let { country ->
                                        PhoneErrorFragment().apply {
                                            arguments = bundleOf(
                                                "country" to country,
                                                "phone_number" to phoneNumber
                                            )
                                        }.show(
                                            fragment.parentFragmentManager,
                                            "javaClass"
                                        )
                                    }
                                }
                                return
                            }
                            else -> {
                                // Any other API error is recorded to Crashlytics and shown as a
                                // generic message.
                                FirebaseCrashlytics.getInstance().recordException(error)
                                fragment.getString(R.string.undefined_error)
                            }
                        }
                    }
                    else -> {
                        // Timeouts and unresolved hosts read as no connection; other errors show
                        // their own message, else a generic API title. A detached fragment yields
                        // null here, which hides the error area.
                        when (error) {
                            is SocketTimeoutException, is UnknownHostException -> fragment.context?.getString(
                                R.string.no_connection
                            )
                            else -> error.localizedMessage
                                ?: fragment.getString(R.string.api_error_title)
                        }
                    }
                }
            } else {
                null
            }

            (fragment.binding as AccountFormBinding).content.isVisible =
                errorMessage != null
            (fragment.binding as AccountFormBinding).emailLabel.text = errorMessage
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The code step is the verified number's: the code field takes the focus, and OK needs only the code typed.
        phoneViewModel.isVerified.value = currentStep == Step.INPUT_OTP_NUMBER
        // Once the step is confirmed, the view slides away and the dial code plus national digits,
        // such as "+46" and "701234567", become the shared number; the step is submitted with no
        // payload, and not at all if either part is missing.
        phoneViewModel.continueEvent.observeFragmentView(this) {
            removeWithSlideAnimation()
            val phoneNumber = answersViewModel.profileForm.phoneNumber
            phoneViewModel.selectedCountry.value?.dialCode?.let { dialCode ->
                phoneViewModel.countryCode.value?.let { number ->
                    phoneNumber.value = dialCode + number
                    answersViewModel.onAnswerSubmitted(null, currentStep)
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val viewBinding = (binding as AccountFormBinding)
        // Routes every posted error, including the local ones from submit, through the shared
        // handler.
        phoneViewModel.error.observeFragmentView(this) {
            CanSubmitInitializer.handleError(this, it)
        }

        // Animates layout changes in the header over 250 ms.
        viewBinding.actionsHeader.layoutTransition.setDuration(250L)
        // Locks the error area once the number is verified.
        phoneViewModel.isVerified.observeWithLifecycle(viewLifecycleOwner) { isVerified ->
            viewBinding.content.isEnabled = !isVerified
        }
        // The code step focuses the code field (and reports its screen), the phone step the number.
        phoneViewModel.isVerified.observeFragmentView(this, OtpFocusHandler(viewBinding))
        // Passes isVerified explicitly so the gate uses the delivered value; the helper text shows
        // the stored number in the code step and an entry prompt in the phone step.
        phoneViewModel.isVerified.observeFragmentView(this) { isVerified ->
            CanSubmitInitializer.updateCanSubmit(
                this, canSubmit, isVerified
            )
            (binding.root.findViewById<TextInputLayout>(R.id.til_phone))?.helperText = if (isVerified) {
                getString(R.string.onboarding_phone_number_caption, answersViewModel.profileForm.phoneNumber.value)
            } else {
                getString(R.string.phone_enter_number)
            }
        }
        // Arguments are positional: fullPhone feeds hasPhone, phone feeds hasCode and the country
        // feeds hasCountry.
        phoneViewModel.phoneValidationResult.observeFragmentView(this) { result ->
            CanSubmitInitializer.updateCanSubmit(
                this, canSubmit, phoneViewModel.isVerified.value ?: false,
                !result?.fullPhone.isNullOrBlank(),
                !result?.phone.isNullOrBlank(),
                phoneViewModel.selectedCountry.value != null
            )
            // A valid number is the phone step's answer (AuthStateHandler).
            result?.let(AuthStateHandler(this))
        }
        // In the code step the last four characters of the stored number are written into the
        // value field.
        answersViewModel.profileForm.phoneNumber.observeFragmentView(this) { phoneNumber ->
            if (phoneNumber != null && phoneViewModel.isVerified.value == true) {
                (binding as AccountFormBinding).emailValue.setText(
                    phoneNumber.substring(phoneNumber.length - 4)
                )
            }
        }
        // The country starts from the user's known number, else the device's (PhoneNumberLoader).
        PhoneNumberLoader(this)(answersViewModel.profileForm.phone.value)
        // After recreation in the code step, a new code is requested, since the one sent before is
        // not kept in this fragment.
        if (savedInstanceState != null && currentStep == Step.INPUT_OTP_NUMBER) {
            answersViewModel.resendRequested.notify()
        }
    }

    /**
     * The receiver of with is the boolean, so this inside it means "is the phone step".
     */
    fun submit() {
        with(currentStep == Step.INPUT_PHONE_NUMBER) {
            if (this) {
                with(phoneViewModel) {
                    selectedCountry.value?.let { country ->
                        countryCode.value?.let { code ->
                            val fullNumber = "${country.dialCode}$code"
                            // runCatching turns both a parse failure and an invalid-number result
                            // into the same invalid outcome.
                            runCatching {
                                val util = PhoneNumberUtil.getInstance()
                                if (!util.isValidNumber(util.parse(fullNumber, country.code))) {
                                    throw IllegalArgumentException()
                                }
                            }.onSuccess {
                                phoneValidationResult.postValue(
                                    PhoneVerificationViewModel.PhoneValidationResult(true, country, code, fullNumber)
                                )
                            }.onFailure {
                                phoneValidationResult.postValue(
                                    PhoneVerificationViewModel.PhoneValidationResult(false, country, code, fullNumber)
                                )
                                // This error carries type invalid_phone_number and status 0, so
                                // handleError opens the phone error dialog.
                                error.postValue(ForzaException("{\"errors\":{\"type\":\"invalid_phone_number\"}}", 0))
                            }
                        }
                    }
                }
            } else {
                // Only exactly four characters are accepted; the first answer is copied with the
                // typed code, and a null answers list submits a null payload.
                if ((binding as AccountFormBinding).emailValue.text?.toString()?.length == 4) {
                    answersViewModel.onAnswerSubmitted(
                        answers?.get(0)?.copy(
                            text = (binding as AccountFormBinding).emailValue.text.toString()
                        ),
                        currentStep
                    )
                } else {
                    // The message becomes the Throwable's localizedMessage, which handleError's
                    // generic branch displays.
                    phoneViewModel.error.postValue(Throwable(phoneViewModel.appContext.getString(R.string.wrong_otp_error)))
                }
            }
        }
    }
}
