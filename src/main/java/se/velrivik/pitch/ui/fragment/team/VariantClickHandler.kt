/*
 * Applies an API variant chosen on the team screen: publishes it on the shared view model's
 * subject, then sets it on the team, player and coach loaders.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View

class VariantClickHandler(
    private val f: FootballTeamFragment
) : (View, String) -> Unit {
    override fun invoke(view: View, variant: String) {
        val viewModel = f.teamViewModel
        viewModel.apiVariantSubject.onNext(variant)
        viewModel.teamLoader.setVariant(variant)
        viewModel.playerLoader.setVariant(variant)
        viewModel.coachLoader.setVariant(variant)
    }
}
