package matchscreen

import app.databinding.MatchBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.TabItem

/**
 * New match tabs get their icon colours: the selected tab's icon in the underline colour, the others
 * in the secondary text colour (as the tab selection listener colours them later).
 */
class MatchTabsHandler(private val fragment: MatchFragment, private val binding: MatchBinding) : (List<TabItem<*>>) -> Unit {
    override fun invoke(items: List<TabItem<*>>) {
        val selected = binding.tabs.selectedTabPosition
        items.indices.forEach { position ->
            fragment.setTabIconColor(position, if (position == selected) R.color.tab_item_underline_selected else R.color.text_02)
        }
    }
}
