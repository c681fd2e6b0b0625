package app.collectid

/**
 * The collect-ID pager: its tabs, by position counted from 1 (the tab layout names each page
 * from these).
 */
class CollectIdPagerAdapter {
    object Tab {
        const val WHAT_TO_COLLECT = 1
        const val HISTORY = 2
    }
}
