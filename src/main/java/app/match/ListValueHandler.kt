/*
 * Hands each received list to the teams view model's refresh trigger through setAll.
 */
package app.match

internal class ListValueHandler(private val viewModel: TeamsViewModel) : Function1<List<Any>, Unit> {
    override fun invoke(p1: List<Any>) {
        viewModel.refreshTrigger.setAll(p1)
    }

}
