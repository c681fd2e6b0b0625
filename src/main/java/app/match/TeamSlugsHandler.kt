/*
 * Posts the slug of every club team to the view model's trends, keeping the order of the teams.
 */
package app.match

import se.velrivik.pitch.model.entities.response.ClubTeam

internal class TeamSlugsHandler(private val viewModel: TeamsViewModel) : Function1<List<ClubTeam>, Unit> {
    override operator fun invoke(teams: List<ClubTeam>) {
        this.viewModel.trends.postValue(teams.map { it.slug })
    }
}
