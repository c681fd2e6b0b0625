/*
 * Dialog that walks the user through email verification, driven by the view model's step stream.
 * Observers bound in onBindingCreated receive the step, error and reset streams, the nav argument
 * can start it in CHANGE_MAIL, and a back-press callback registered on start steps back from
 * CHANGE_MAIL to INIT before leaving the screen.
 */
package se.velrivik.pitch.ui.fragment.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MailVerificationBinding
import mailverification.ErrorObserver
import mailverification.MailVerificationFragmentArgs
import mailverification.ResetEventObserver
import mailverification.StepObserver
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ShowListenerDialogFragment
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.hideKeyboardAndClearFocus
import se.velrivik.pitch.utils.observeFragmentView
import app.verifyemail.EmailVerificationViewModel

class MailVerificationFragment : ShowListenerDialogFragment<ViewDataBinding>(R.layout.fragment_mail_verification) {
    val viewModel: EmailVerificationViewModel by viewModels()
    val navArgs: MailVerificationFragmentArgs by navArgs()

    /**
     * Enabled from creation; tied to this fragment's lifecycle through addCallback in onStart.
     */
    private val backPressCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            doBeforeBackPressProcessing()
            when (viewModel.step.value) {
                EmailVerificationViewModel.Step2.CHANGE_MAIL ->
                    if (CurrentUser.getCurrentUser()?.isEmailConfirmed != true) {
                        viewModel.stepSubject.onNext(EmailVerificationViewModel.Step2.INIT)
                        return
                    }
                else -> {}
            }
            // Every other step, and CHANGE_MAIL with a confirmed email, leaves the screen.
            NavHostFragment.findNavController(this@MailVerificationFragment).navigateUp()
        }

    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as MailVerificationBinding
        super.onBindingCreated(binding, savedInstanceState)
        // Toolbar menu clicks go through onOptionsItemSelected, so the close item is handled the
        // same way.
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        observeFragmentView(viewModel.step, this, StepObserver(binding))
        observeFragmentView(viewModel.errorEvent, this, ErrorObserver(this, this))
        observeFragmentView(viewModel.resetEvent, this, ResetEventObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A changeMail argument opens the dialog directly on the CHANGE_MAIL step.
        if (navArgs.changeMail)
            viewModel.stepSubject.onNext(EmailVerificationViewModel.Step2.CHANGE_MAIL)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.close -> {
                // The keyboard is hidden only when a binding exists, then the dialog is dismissed.
                if (hasBinding)  (binding as MailVerificationBinding).root.hideKeyboard(true)
                dismiss()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        activity?.onBackPressedDispatcher?.addCallback(this, backPressCallback)
    }

    override fun onStop() {
        super.onStop()
        (binding as MailVerificationBinding).codeInput.hideKeyboardAndClearFocus()
    }
}
