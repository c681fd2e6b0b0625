/*
 * Pages through shop web tabs in a ViewPager2 with a linked tab strip. Each ShopWebTabItem
 * supplies a URL, a title, a property source and a screen view event. The list order sets page
 * order, labels and indices. Subclasses change the list through the constructor, and titleId or
 * tabType through overrides. Analytics fire on page selection only while the fragment is resumed,
 * because the page callback is registered in onResume and removed in onPause.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import analytics2.ViewEvent
import androidx.activity.u
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import com.ajansnaber.goztepe.R
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ShopWebBinding2
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.SafeViewPager2Setter
import shop.web.ShopPagerAdapter
import app.tabs.ShopSubTab
import app.tabs.TicketingSubTab
import app.analytics.AbstractUserPropertySource

abstract class ShopWebHolderFragment(
    val shopTabsItemsList: List<ShopWebTabItem> = listOf(
        ShopWebTabItem(
            ShopWebTabType.MERCH,
            FlavorConfig.shopUrls().merchUrl(),
            R.string.merch,
            ShopSubTab,
            ViewEvent.MerchWebview,
        ),
        ShopWebTabItem(
            ShopWebTabType.TICKETING,
            FlavorConfig.shopUrls().ticketsUrl(),
            R.string.tickets,
            TicketingSubTab,
            ViewEvent.TicketingWebview,
        ),
    ),
) : BaseBindingFragment<ShopWebBinding2>(R.layout.fragment_shop_web_holder) {

    override val analyticsScreen = ViewEvent.ShopTabView
    @StringRes
    open val titleId = R.string.shop

    /**
     * Computed at construction. An empty list makes first() throw NoSuchElementException.
     */
    open val tabType = shopTabsItemsList.first().type

    @CallSuper
    override fun onBindingCreated(binding: ShopWebBinding2, savedInstanceState: Bundle?) {
        val tabsList = createTabTitles()
        // The adapter gets one entry per tab from createTabTitles, in the same order as
        // shopTabsItemsList.
        val tabAdapter = ShopPagerAdapter(this, ArrayList(tabsList.map { it.value }))
        with(binding.viewPagerShop) {
            adapter = tabAdapter

        }
        // Labels are looked up by position in shopTabsItemsList, so the adapter's page count has
        // to match the list size.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerShop) { tab, position ->
            tab.text = getString(shopTabsItemsList[position].titleId)
        }.attach()
        // Swiping is disabled, so pages change only through tab taps or the delayed setter below.
        binding.viewPagerShop.isUserInputEnabled = false

        // Takes the first item whose type equals tabType. NOTHING, or a type not in the list,
        // matches nothing, and the pager stays on page 0. Example: AGF with TICKETING gives index
        // 0; MERCH gives 1.
        val tabToBeSelected = shopTabsItemsList.find { it.type == tabType }
        tabToBeSelected?.let {
            val viewPager = this.binding.viewPagerShop
            // Posted on the pager's queue with a 100 ms delay, so the switch happens after this
            // method returns rather than during setup.
            viewPager.postDelayed(
                SafeViewPager2Setter(
                    viewPager = viewPager,
                    position = shopTabsItemsList.indexOf(it),
                ),
                100L,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering per resume and removing per pause keeps the listener from being added twice
        // and stops tracking while paused.
        binding.viewPagerShop.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        binding.viewPagerShop.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Each selection passes the item's property source to u.N. It then sets a screen name
            // from the event name and this runtime class's simple name, for example
            // AGFShopWebHolderFragment, and tracks the event.
            u.N(shopTabsItemsList[position].event)
            shopTabsItemsList[position].analyticsViewScreenEvent.let { analyticsEvent ->
                val screenClass = this@ShopWebHolderFragment::class.java.simpleName
                u.h.loggers.setScreenName(analyticsEvent.name, screenClass)
                analyticsEvent.track(u.h)
            }
        }
    }

    /**
     * Creates one TabItem per tab, in list order, holding the URL, the resolved title string and
     * null. getString requires the fragment to be attached.
     */
    fun createTabTitles(): ArrayList<se.velrivik.pitch.utils.TabItem<String>> {
        val resultList = arrayListOf<se.velrivik.pitch.utils.TabItem<String>>()
        shopTabsItemsList
            .forEach {
                resultList.add(
                    element = se.velrivik.pitch.utils.TabItem(
                        it.url,
                        getString(it.titleId),
                        null,
                    ),
                )
            }
        return resultList
    }

    enum class ShopWebTabType {
        MERCH,
        TICKETING,
        /**
         * None of the default items uses NOTHING, so asking for it leaves the first page selected.
         */
        NOTHING,
    }

    /**
     * One tab: the type is matched against tabType, titleId labels the tab, event goes to u.N, and
     * the view event is tracked on selection.
     */
    data class ShopWebTabItem(
        val type: ShopWebTabType,
        val url: String,
        @StringRes val titleId: Int,
        val event: AbstractUserPropertySource,
        val analyticsViewScreenEvent: ViewEvent,
    )
}
