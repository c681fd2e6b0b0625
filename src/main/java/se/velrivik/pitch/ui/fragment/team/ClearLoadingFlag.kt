package se.velrivik.pitch.ui.fragment.team

internal class ClearLoadingFlag(private val fragment: BasketballTeamFragment) : Function0<Unit> {

    override fun invoke() {
        // Sets teamLoader on the view model back to false.
        fragment.viewModel.teamLoader.set(false)
    }
}
