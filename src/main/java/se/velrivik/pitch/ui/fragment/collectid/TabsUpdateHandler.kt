/*
 * Reacts to a product history list by rebuilding the CollectID tabs. It turns the list into a
 * yes/no history flag, builds matching tab arguments, installs a fresh CollectIdTabsAdapter on the
 * view pager, and publishes tab items through the fragment's tabItems LiveData. A flag makes sure
 * the tab layout observer is attached only once per handler.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.os.Bundle
import app.collectid.TabLayoutAttacher
import app.databinding.CollectIdTabsBinding
import se.velrivik.pitch.utils.observeFragmentView

class TabsUpdateHandler(
    private val fragment: CollectIdScannedFragment,
    private val binding: CollectIdTabsBinding
) : (List<Any>?) -> Unit {
    /**
     * Set on the first call that has a context; later calls only post new tab items to the
     * existing observer.
     */
    private var tabLayoutObserved = false

    override fun invoke(product: List<Any>?) {
        // A null list and an empty list both count as no history, so the history tab is left out.
        val hasHistory = product?.isNotEmpty() ?: false
        // Without an attached context nothing is rebuilt and no tab items are posted.
        fragment.context?.let { context ->
            // backing objects for tab viewpager
            val tabs = CollectIdScannedFragment.Tab.tabsFor(hasHistory)
            val defaultIndex = CollectIdScannedFragment.DEFAULT_TAB_INDEX

            // Mapping the same tabsFor result keeps the bundle order identical to tabs, which the
            // adapter reads by index.
            val bundles =
                CollectIdScannedFragment.Tab.tabsFor(hasHistory).map { tab ->
                    when (tab) {
                        // Forwards the product and verification date from the host fragment's
                        // arguments, under the keys the about page reads.
                        CollectIdScannedFragment.Tab.ABOUT -> {
                            val argsLazy = fragment.argsLazy
                            val arguments = argsLazy
                            val collectIdProduct = arguments.collectIdProduct
                            val verificationDate = arguments.verificationDate

                            Bundle().apply {
                                putParcelable("collectIdProduct", collectIdProduct)
                                putString("verificationDate", verificationDate)
                            }
                        }

                        // The history page gets no arguments.
                        CollectIdScannedFragment.Tab.HISTORY -> null
                    }
                }
            // A new adapter replaces the previous one on every update, so the pages match the
            // latest history flag.
            val adapter =
                CollectIdTabsAdapter(
                    holderFragment = fragment,
                    items = tabs,
                    bundles = bundles
                )
                    .also { fragment ->
                        binding.viewPager2.adapter = fragment
                    }

            // publish the tab items and attach them to the tab layout
            fragment.tabItems
                .postValue(
                    CollectIdScannedFragment.Tab.tabsFor(hasHistory).map { tab ->
                        tab.provideTabItem(context)
                    }
                )
            if (!tabLayoutObserved) {
                tabLayoutObserved = true
                fragment
                    .tabItems
                    .observeFragmentView(fragment, TabLayoutAttacher(binding))
            }
        }
    }
}
