package jersey

import com.google.android.material.tabs.TabLayout
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView

/** Tells the view's option listeners the option of each selected tab (the tab's tag). */
class InscriptionTabSelectionListener(private val view: JerseyEditInscriptionView) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        view.optionListeners.forEach { it.onOptionSelected(tab.tag as InscriptionOption?) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
