package se.velrivik.pitch.utils

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val holder: TabSelectionListeners?) : TabLayout.d_2 {
    override fun A(tabLayout: TabLayout.g_2?) {
        // A null tab makes !! throw here; a null holder does nothing.
        holder?.onTabUnselected?.invoke(tabLayout!!.e)
    }

    override fun D(tab: TabLayout.g_2?) {
        if (tab == null) return
        // Null tabs are ignored; both this and y report to onTabSelected.
        holder?.onTabSelected?.invoke(tab.e)
    }

    override fun y(tab: TabLayout.g_2?) {
        if (tab == null) return
        holder?.onTabSelected?.invoke(tab.e)
    }
}
