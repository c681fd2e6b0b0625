/*
 * Turns a tap on a cashless card in the profile into navigation to the cashless cards screen,
 * passing only that card's id as the argument.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.fragment.findNavController
import app.chat.listeners.ItemClickListener
import app.profile.ActionProfileToMyCashlessCards
import se.velrivik.pitch.model.entities.cashless.CashlessCard

class CashlessCardClickListener(private val fragment: ProfileFragment) : ItemClickListener<CashlessCard> {

    override fun onItemClick(item: CashlessCard) {
        val id = item.id
        fragment.findNavController().navigate(
            ActionProfileToMyCashlessCards(id)
        )
    }

}
