package app.ui.tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The cashless cards' pager tabs are plain page dots: a tab carries no text or icon, the tab
 * layout's own indicator marks the card shown.
 */
class CardsTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = null
    }
}
