/*
 * Selects the tab at the gender's ordinal, skipping this when that index has no tab, then calls
 * relayoutOnStop on the list.
 */
package app.team.binding

import app.databinding.TeamTabsBinding
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.relayoutOnStop

class GenderTabSelectionHandler(
    private val binding: TeamTabsBinding,
) : (PlayerGender) -> Unit {

    override fun invoke(gender: PlayerGender) {
        binding.tabs.getTabAt(gender.ordinal)?.select()
        binding.list.relayoutOnStop()
    }
}
