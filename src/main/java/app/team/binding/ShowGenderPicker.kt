/*
 * Navigates from the basketball team screen along TeamToBasketballTablesDirections, passing the
 * view model's current gender, or PlayerGender.MAN when genderState holds null.
 */
package app.team.binding

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.ui.fragment.team.BasketballTeamFragment
import se.velrivik.pitch.utils.navigateWithDirections

class ShowGenderPicker(private val fragment: BasketballTeamFragment) :
    Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        fragment.findNavController().navigateWithDirections(
            TeamToBasketballTablesDirections(fragment.viewModel.genderState.value ?: PlayerGender.MAN)
        )
    }
}
