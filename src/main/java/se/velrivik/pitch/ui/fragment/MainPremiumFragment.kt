/*
 * Configures the shared premium screen for the main flow: a toolbar in the premium nav-bar color,
 * arguments read from navigation, and back presses handled by the screen. A completed purchase
 * refreshes the activity-scoped feed so other screens see the new state.
 */
package se.velrivik.pitch.ui.fragment

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.ui.handlers.BasePremiumFragment
import app.ui.handlers.MainPremiumFragmentArgs
import app.match.FeedViewModel

class MainPremiumFragment : BasePremiumFragment<MainPremiumFragmentArgs>() {

    private val feedViewModel by activityViewModels<FeedViewModel>()

    /**
     * The delegate reads the arguments on first access through the args getter, not at
     * construction.
     */
    private val premiumViewModelDelegate = navArgs<MainPremiumFragmentArgs>()

    override val useToolbar : Boolean = true
    override val toolbarColor: Int? = R.color.go_premium_nav_bar

    override val args: MainPremiumFragmentArgs
        get() = premiumViewModelDelegate.value

    /** The screen holds back presses while a purchase loads. */
    override fun shouldHandleBackPress() = true

    /**
     * Refreshes the activity-scoped feed, so fragments sharing it reload after a purchase.
     */
    override fun onPurchaseCompleted() {
        feedViewModel.refresh()
    }
}
