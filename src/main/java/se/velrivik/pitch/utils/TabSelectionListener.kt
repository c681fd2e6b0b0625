/*
 * Forwards TabLayout events as tab positions to optional callbacks in a TabSelectionListeners
 * holder; a null holder or callback means nothing is called.
 */
package se.velrivik.pitch.utils

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val holder: TabSelectionListeners?) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tabLayout: TabLayout.Tab?) {
        // Reports the position of the tab being left; the !! throws on a null tab.
        holder?.onTabUnselected?.invoke(tabLayout!!.position)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Null tabs are ignored; both this and onTabSelected report to onTabSelected.
        holder?.onTabSelected?.invoke(tab.position)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        holder?.onTabSelected?.invoke(tab.position)
    }
}
