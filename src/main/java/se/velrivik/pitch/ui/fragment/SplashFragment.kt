/*
 * Runs the default config request through AbConfigLoader when the fragment is created, then routes
 * on whichever view model stream answers. signInRequired opens onboarding, proceed moves to the
 * feed, and error shows a dialog. The subscription is stored in the view model under a fixed key,
 * and its success and error callbacks go to handlers built with the view model. The window's bar
 * colors switch to splash colors for the life of the view and are set back when it is destroyed.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ajansnaber.goztepe.R
import config.ConfigRequest
import dialogs.AlertDialogFragment
import app.ui.handlers.DialogButtonClickListener
import app.deeplink.OnRetryClickListener
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import app.match.ConfigErrorHandler
import viewmodel.ConfigLoadedHandler
import app.match.ConfigViewModel
import app.match.InvokeRefreshAction
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.AbConfigLoader
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.getErrorMessage
import se.velrivik.pitch.utils.getErrorTitle
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.observeFragmentView

class SplashFragment : Fragment() {

    internal val viewModel by viewModels<ConfigViewModel>()
    /**
     * Holds the dialog from the last error, so the next error, a route away or view destruction
     * can dismiss it. It stays null in the flavor that uses AlertDialogFragment.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.run {
            val configLoader = AbConfigLoader(abRepository)
            // Single.just defers the loader call until subscription, and subscription happens here
            // in onCreate, once per fragment instance.
            putDisposable("AB_config_init",
                Single.just(ConfigRequest.DEFAULT).flatMap { configLoader(it) }
                    .subscribeBy(onError = ConfigErrorHandler(this), onSuccess = ConfigLoadedHandler(this)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window = activity?.window
        window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.splash_status_bar)
        window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.splash_nav_bar)
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        observeFragmentView(viewModel.signInRequired, this) {
            errorDialog?.dismiss()
            (activity as MainActivity).openOnboarding()
        }
        observeFragmentView(viewModel.proceed, this) {
            errorDialog?.dismiss()
            findNavController().run {
                // Makes the feed the graph's start destination before moving there, so later
                // navigation treats the feed, not the splash, as the graph's root.
                graph.setStartDestination(R.id.feed)
                navigateWithDirections(ActionOnlyNavDirections(R.id.action_global_to_feed))
            }
        }
        // The flavor flag chooses between two dialogs. One is a managed AlertDialogFragment whose
        // positive click goes to SplashFragmentPositiveClick. The other is a Material dialog that
        // this fragment tracks itself.
        observeFragmentView(viewModel.error, this) { error ->
            if (GoztepeFlavor.current.useEnablingAdsDialog) {
                AlertDialogFragment.show(parentFragmentManager,
                    R.string.undefined_error_short,
                    R.string.undefined_error,
                    R.string.ticket_to_saved_tickets,
                    negativeRes = R.drawable.ic_splash_logo,
                    onPositive = SplashFragmentPositiveClick(this))
            } else {
                errorDialog?.dismiss()
                // context?.let yields null when the fragment is detached, which leaves no dialog
                // tracked.
                errorDialog = context?.let {
                    MaterialAlertDialogBuilder(it).apply {
                        setTitle(requireContext().getErrorTitle(error))
                        setMessage(requireContext().getErrorMessage(error))
                        setPositiveButton(it.getString(R.string.close), DismissDialogListener)
                        setPositiveButton(R.string.retry, OnRetryClickListener(InvokeRefreshAction(viewModel)))
                        setNegativeButton(R.string.cancel, DialogButtonClickListener(this@SplashFragment, 0))
                    }.show()
                }
            }
        }
        return view
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the view. The colors
        // are set back here while requireContext can still return a context.
        errorDialog?.dismiss()
        activity?.window?.run {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarColor)
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.navigationBarColor)
        }
        super.onDestroyView()
    }
}
