package se.velrivik.pitch.ui.fragment.shop.web

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ContentProvidersTestRunner
import se.velrivik.pitch.idleUntil
import se.velrivik.pitch.startOnTheFeed
import se.velrivik.pitch.texts
import se.velrivik.pitch.utils.FlavorConfig

/**
 * A club's web shop holder (fragment_shop_web_holder) in the app's activity (no destination of the graph opens it):
 * one tab a shop page, each page a web view on its address, the first tab of the club's list shown.
 */
@RunWith(ContentProvidersTestRunner::class)
class ShopWebScreensTest {
    @Test
    fun theHolderShowsATabAPageAndOpensTheFirstTabsPage() {
        val activity = startOnTheFeed()
        val holder = IFKShopWebHolderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        idleUntil { holder.childFragmentManager.fragments.any { it is ShopWebViewFragment && it.view != null } }

        val tabs = texts(holder.binding.tabLayout)
        assertTrue(tabs.toString(), tabs[0].startsWith("Tickets tab") && tabs[1].startsWith("Merch"))
        val page = holder.childFragmentManager.fragments.filterIsInstance<ShopWebViewFragment>().first()
        assertEquals(FlavorConfig.shopUrls().ticketsUrl(), shadowOf(page.binding.webContent).lastLoadedUrl)
    }

    @Test
    fun theWebShopLoadsItsPage() {
        val activity = startOnTheFeed()
        val shop = ShopWebFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shop).commitNow()
        idleUntil { shop.hasBinding && shadowOf(shop.binding.webContent).lastLoadedUrl != null }
        assertEquals("https://shop.example", shadowOf(shop.binding.webContent).lastLoadedUrl)
    }
}
