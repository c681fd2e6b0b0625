/*
 * Opens a shop web page for the tab type passed in navigation arguments and reports the view to
 * analytics. onBindingCreated maps the argument to a ShopTab. openTab then opens that tab's URL
 * through openUrl, sets the analytics screen name and tracks the tab's view event. Both analytics
 * steps read u.h, which must already be set or openTab throws after the URL has been opened.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import androidx.activity.u
import androidx.navigation.fragment.navArgs
import analytics2.ViewEvent
import se.velrivik.pitch.utils.openUrl
import com.ajansnaber.goztepe.R
import app.databinding.ShopWebHolderBinding
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment.ShopWebTabType
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.ClubConfig

class SouthamptonShopWebHolderFragment : BaseBindingFragment<ShopWebHolderBinding>(R.layout.fragment_sfc_shop) {

    override val analyticsScreen: ViewEvent = ViewEvent.ShopTabView

    /**
     * Each tab pairs its analytics event with a URL. The URLs are read from ClubConfig once, when
     * the enum constants are first initialised.
     */
    enum class ShopTab(val analyticsView: ViewEvent, val redirectUrl: String) {
        TICKETING(ViewEvent.TicketingWebview, ClubConfig.webShopLinks().ticketingLink()),
        MERCH(ViewEvent.MerchWebview, ClubConfig.webShopLinks().merchLink()),
        HOSPITALITY(ViewEvent.HospitalityWebview, ClubConfig.webShopLinks().hospitalityLink())
    }

    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    private val navArgs by navArgs<SouthamptonShopWebHolderFragmentArgs>()

    override fun onBindingCreated(binding: ShopWebHolderBinding, savedInstanceState: Bundle?) {
        // Only TICKETING and MERCH are mapped. Any other value, including the NOTHING default of
        // the args class, opens nothing and tracks nothing.
        when (navArgs.shopWebTabType) {
            ShopWebTabType.TICKETING -> openTab(ShopTab.TICKETING)
            ShopWebTabType.MERCH -> openTab(ShopTab.MERCH)
            else -> {}
        }
    }

    fun openTab(tab: ShopTab) {
        requireContext().openUrl(tab.redirectUrl)
        val viewEvent = tab.analyticsView
        // simpleName is nullable; when it is null, the screen name doubles as the class name
        // below.
        val className = SouthamptonShopWebHolderFragment::class.simpleName
        // Report the current screen first, then track the view event itself
        val analyticsContext = u.h
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        val screenName = viewEvent.name
        analyticsContext.loggers.setScreenName(screenName, className ?: screenName)
        // u.h is read and null-checked again rather than reusing analyticsContext.
        val trackingContext = u.h
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        viewEvent.track(trackingContext)
    }
}
