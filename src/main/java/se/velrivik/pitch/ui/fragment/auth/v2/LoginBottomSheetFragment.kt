/*
 * Runs the phone login bottom sheet: onBindingCreated routes each login view model stream to a
 * handler object built with this fragment, then sets up the sheet's drag behavior and the keyboard
 * or PIN step. Navigation arguments decide three things: whether the default country is
 * subscribed, whether the phone number and country are prefilled, and whether the sheet can be
 * dragged. EditPhoneClickableSpan and the handlers reach back through loginViewModel, so they all
 * share one fragment-scoped view model. When the view is torn down, the stepBackIfDismiss flag is
 * written into the previous back stack entry.
 */
package se.velrivik.pitch.ui.fragment.auth.v2

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.u
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.LoginBottomSheetBinding
import events.LoginEvents
import app.login.CodeResentToast
import app.login.LoginBottomSheetFragmentArgs
import app.login.LoginErrorHandler
import app.login.LoginNavigation
import app.login.NavigateUpOnCodeSent
import app.login.NavigateUpOnLogin
import app.login.OtpVisibilityToggle
import app.login.SheetStateRunnable
import app.login.WrongPhoneFormatDialog
import app.rx.subscribe.subscribeBy
import analytics2.ViewEvent
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.BottomSheetSlideBridge
import se.velrivik.pitch.utils.applySchedulers
import se.velrivik.pitch.utils.hideKeyboardFromActivity
import se.velrivik.pitch.utils.navigateIfNotCurrent
import se.velrivik.pitch.utils.navigateSafely
import se.velrivik.pitch.utils.showSoftInputDelayed
import se.velrivik.pitch.utils.observeFragmentView
import app.login2.CountrySelectionHandler
import app.login2.OnboardingViewModel2
import app.login2.PhoneLoginViewModel

class LoginBottomSheetFragment : BaseBindingFragment<LoginBottomSheetBinding>(R.layout.onboarding_v2_login) {

    val sharedViewModel = activityViewModels<OnboardingViewModel2>()

    /**
     * Fragment-scoped, so the clickable span and every handler given this fragment see the same
     * instance.
     */
    val loginViewModel by viewModels<PhoneLoginViewModel>()

    override val navigationBarColor: Int? = R.color.navigationBarColor

    val navArgs by navArgs<LoginBottomSheetFragmentArgs>()

    /**
     * Description text followed by a clickable "edit phone number" link.
     */
    val notReceivedCodeText by lazy {
        // The first access needs an attached context, because the spans below resolve colors
        // through requireContext().
        val description = getString(R.string.if_you_have_not_received_a_code_description)
        val editPhone = getString(R.string.edit_phone_number)
        val text = SpannableString("$description $editPhone")
        // The hint color covers everything before the link, including the joining space. For a
        // 30-character description and a 17-character link, this span covers 0 to 31 and the link
        // spans cover 31 to 48. indexOf takes the first match, so the split assumes the
        // description does not contain the link text.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorHint)),
            0, text.indexOf(editPhone), Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            EditPhoneClickableSpan(this),
            text.indexOf(editPhone), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The text color is set directly because EditPhoneClickableSpan only sets linkColor and
        // underline, never the paint's own color.
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.link_default)),
            text.indexOf(editPhone), text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        text
    }

    override val analyticsScreen: ViewEvent = ViewEvent.LoginView

    override fun onBindingCreated(binding: LoginBottomSheetBinding, savedInstanceState: Bundle?) {
        binding as LoginBottomSheetBinding
        // Skipped when phone data is passed, since the country then comes from the prefill at the
        // end. The subscription's disposable is handed to the view model to track.
        if (navArgs.params.phoneData == null) {
            val viewModel = loginViewModel
            viewModel.addDisposable(
                viewModel.defaultCountry.applySchedulers().subscribeBy(onNext = CountrySelectionHandler(viewModel))
            )
        }
        // Each view model stream drives a separate handler object that receives this fragment.
        loginViewModel.loginState.observeFragmentView(this, OtpVisibilityToggle(this))
        loginViewModel.otpSentEvents.observeFragmentView(this, CodeResentToast(this))
        loginViewModel.cancelEvents.observeFragmentView(this, LoginNavigation(this))
        loginViewModel.verifiedEvents.observeFragmentView(this, NavigateUpOnLogin(this))
        loginViewModel.errors.observeFragmentView(this, LoginErrorHandler(this))

        /**
         * A required login drops the bottom sheet behavior, otherwise the sheet starts collapsed.
         */
        val bottomSheet = binding.rootLayout
        if (navArgs.params.isRequired) {
            (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        } else {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            with(behavior) {
                // With a peek height of 0, the collapsed state has no visible height, so the sheet
                // starts out of view.
                halfExpandedRatio = 0.01f
                state = BottomSheetBehavior.STATE_COLLAPSED
                peekHeight = 0
            }
            // Runs 100 ms later on the sheet view, after this setup has finished, with the same
            // behavior instance.
            bottomSheet.postDelayed(SheetStateRunnable(behavior), 100)
            val bridge = BottomSheetSlideBridge(behavior)
            // Only the draggable sheet routes its state changes to NavigateUpOnCodeSent.
            bridge.stateFlow.observeFragmentView(this, NavigateUpOnCodeSent(this))
        }
        loginViewModel.invalidEvents.observeFragmentView(this, WrongPhoneFormatDialog(this))

        // The keyboard is hidden first, so either branch below starts from a closed keyboard.
        requireActivity().hideKeyboardFromActivity()
        // A true resetResult skips phone entry and goes straight to PIN entry. Otherwise the phone
        // field gets the keyboard after a delay.
        if (loginViewModel.resetResult.value) {
            findNavController().navigateSafely(R.id.action_login_to_enterPinCode)
        } else {
            binding.phoneInput.showSoftInputDelayed()
        }

        /**
         * Prefill phone number and country passed in the arguments
         */
        val viewModel = loginViewModel
        // postValue delivers on the main thread after this method returns. Only the first element
        // (the number) and the third element (the country) of the triple are used.
        navArgs.params.phoneData?.let { phoneData ->
            (viewModel.phoneNumber as MutableLiveData<Any?>).postValue(phoneData.first)
            (viewModel.selectedCountry as MutableLiveData<Any?>).postValue(phoneData.third)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so the previous destination receives the flag each time
        // this screen's view goes away.
        setLoginFromImportantFeatures()
    }

    override fun onPause() {
        super.onPause()
        // Guarded with a safe call because the fragment may already be detached from its activity.
        activity?.hideKeyboardFromActivity()
    }

    /**
     * Hands the stepBackIfDismiss argument back to the previous destination under the "result" key.
     */
    private fun setLoginFromImportantFeatures() {
        val stepBackIfDismiss = navArgs.params.stepBackIfDismiss
        // If there is no previous back stack entry, the safe calls skip the write.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("result", stepBackIfDismiss)
    }

    companion object {
        const val INITIAL_STEP = 0
    }

    fun navigateToRegister() {
        // The event is logged before navigating. navigateIfNotCurrent gets the register id along
        // with the global action.
        LoginEvents.register.track(u.h)
        findNavController().navigateIfNotCurrent(
            R.id.register,
            ActionOnlyNavDirections(R.id.action_global_register)
        )
    }
}
