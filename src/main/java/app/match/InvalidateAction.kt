/*
 * Each call reloads the squad through the view model's loadSquad.
 */
package app.match

class InvalidateAction(private val viewModel: VolleyballSquadViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.loadSquad()
    }
}
