/*
 * No-argument action that refreshes the team view model's teamLoader, passing true.
 */
package se.velrivik.pitch.ui.fragment.team

class ReloadAction(private val fragment: FootballTeamFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.teamViewModel.teamLoader.refresh(true)
    }
}
