package se.velrivik.pitch.ui.fragment.team

internal class ClearLoadingFlag(private val fragment: BasketballTeamFragment) : Function0<Unit> {

    override fun invoke() {
        // Sets the loading flag of the results view model's teamLoader back to false.
        fragment.resultsViewModel.teamLoader.loading.onNext(false)
    }
}
