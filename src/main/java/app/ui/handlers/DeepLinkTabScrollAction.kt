package app.ui.handlers

import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * A delayed action on the tab bar for the deep linked tab, if there is one
 */
class DeepLinkTabScrollAction(val fragment: MatchFragment) : (Void?) -> Unit {
    override fun invoke(trigger: Void?) {
        // Does nothing when there is no deep link id, when tabs have not loaded yet, or when no
        // tab matches.
        if (fragment.args.deepLinkId != null) {
            val tabList = fragment.viewModel.tabs.value
            if (tabList != null) {
                // If several tabs share the id, the first one wins.
                val tab = tabList.firstOrNull { it.deepLinkId == fragment.args.deepLinkId }
                if (tab != null) {
                    /* Run on the tab bar after a short delay */
                    val tabBar = fragment.binding.tabs
                    tabBar.postDelayed({ tabBar.getTabAt(tabList.indexOf(tab))?.select() }, 100L)
                }
            }
        }
    }
}
