package app.onboarding4

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.ui.handlers.BackPressHandler
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.GraphArgsFragment

class MainNavFragment : GraphArgsFragment() {
    companion object Factory {

        const val DEFAULT_ARG = 0

        fun newInstance(): MainNavFragment {
            return MainNavFragment().apply {
                arguments = bundleOf(
                    "args" to GraphArgsFragment.NavArgs(R.navigation.main_graph, R.id.nav_host_fragment, null, null)
                )
            }
        }
    }

    /**
     * Enabled from the start. It is registered with this fragment as owner, so it only receives
     * back presses while this fragment is at least started.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            with(childFragmentManager.fragments.lastOrNull()) {
                if (this is BackPressHandler) {
                    doBeforeBackPressProcessing()
                }
            }
            // The visible child fragment gets to run its own handling before the graph moves up
            // one destination; at the graph's root (the feed) Back leaves the app.
            if (!navController.navigateUp()) requireActivity().finish()
        }
    }

    override fun onStart() {
        super.onStart()
        backPressCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }
}
