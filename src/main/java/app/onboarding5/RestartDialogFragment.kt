/*
 * Hosts the restart flow in an expanded bottom sheet: the first button is wired through
 * FragmentClickListener, and the second opens the Intercom home space. When the user view model's
 * loading value emits true, the sheet reloads the active chat step, then runs onDismiss and closes
 * through DismissAndInvoke. ClearUserAction syncs and recreates the user, and ShowDialogAction
 * shows the dialog again.
 */
package app.onboarding5

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.feed2.ChatActiveStepExtractor2
import app.login2.RefreshFailureLoadingReset
import app.login2.RefreshUserHandler
import app.login2.RefreshUserViewModel
import app.onboarding.ActiveStepMapper
import app.onboarding.CallbackInvoker
import app.onboarding.ChatOnboardingViewModel
import app.onboarding.ErrorCallbackLambda
import app.databinding.TwoButtonBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.subscribe.subscribeBy
import app.sync2.ChatMapFunction
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import app.ui.listeners.FragmentClickListener
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.observeFragmentView

/**
 * Bottom sheet for restarting onboarding; onDismiss runs after the active step reloads, on success
 * or error.
 * The system re-creates a shown sheet after a process restore (a configuration change keeps this
 * instance) with the no-argument constructor, without its callback, so that copy closes itself.
 */
class RestartDialogFragment(val onDismiss: Function0<Unit>) : BaseBindingBottomSheetFragment<TwoButtonBinding>(R.layout.dialog_onboarding_restart) {

    /**
     * Used when the system re-creates the fragment; the empty lambda keeps onDismiss non-null.
     */
    constructor() : this({})

    /**
     * Both view models are scoped to this fragment, so they live as long as this retained
     * instance.
     */
    private val onboardingViewModel: ChatOnboardingViewModel by viewModels()

    private val userViewModel: RefreshUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        retainInstance = true
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens fully expanded rather than at the collapsed peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            firstButton.setOnClickListener(FragmentClickListener(this@RestartDialogFragment, 3))
            secondButton.setOnClickListener { Intercom.client().present(IntercomSpace.Home) }
        }
        // Only a true value acts; false emissions leave the sheet as it is.
        observeFragmentView(userViewModel.loading, this) { isCleared ->
            if (isCleared) {
                // Once the user is cleared, load the active step of the current chat again
                val viewModel = onboardingViewModel
                val callback = DismissAndInvoke(this)
                val repository = viewModel.advertising
                val chatId = viewModel.activeChatId
                val activeStep = repository.getChatActiveStep(chatId).map(ChatActiveStepExtractor2)
                val mapper = ActiveStepMapper(viewModel)
                // The mapper's result is cast to Completable; if that cast fails inside the
                // stream, the exception goes to the error handler, which still closes the sheet.
                val mapped = activeStep.flatMapCompletable { mapper(it) as Completable }
                val scheduler = AndroidSchedulers.mainThread()
                // subscribeOn puts the subscription, and so the start of the repository call, on
                // the main thread; one DismissAndInvoke backs both the error and completion
                // handlers.
                viewModel.putDisposable(
                    "get-active-step",
                    mapped.subscribeOn(scheduler).subscribeBy(ErrorCallbackLambda(callback), CallbackInvoker(callback))
                )
            }
        }
    }

    /**
     * Recreates the user: andThen subscribes to createUser only after scheduleSync(true)
     * completes, so a failed sync skips user creation and goes to RefreshFailureLoadingReset,
     * while the new user's data goes to RefreshUserHandler.
     */
    class ClearUserAction(private val fragment: RestartDialogFragment) : Function0<Unit> {

        override fun invoke() {
            val viewModel = fragment.userViewModel
            val repository = viewModel.teamState
            viewModel.putDisposable(
                "clear-user",
                repository.scheduleSync(true).andThen(viewModel.teamState.createUser().map { it.data })
                    .subscribeBy(RefreshFailureLoadingReset(viewModel), RefreshUserHandler(viewModel))
            )
        }
    }

    /**
     * Shows the sheet's dialog again; does nothing while the dialog is null, for example before it
     * has been created.
     */
    class ShowDialogAction(private val fragment: RestartDialogFragment) : Function0<Unit> {

        override fun invoke() {
            fragment.dialog?.show()
        }
    }

    /**
     * Runs the caller's onDismiss first and only then starts dismissing the sheet.
     */
    private class DismissAndInvoke(private val fragment: RestartDialogFragment) : Function0<Unit> {

        override fun invoke() {
            fragment.onDismiss.invoke()
            fragment.dismiss()
        }
    }
}
