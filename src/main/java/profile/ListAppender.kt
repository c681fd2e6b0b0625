/*
 * Appends each received list to the end of the view model's combinedItems.
 */
package profile

class ListAppender(private val viewModel: ProfileViewModel) : Function1<List<Any>, Unit> {
	override fun invoke(p1: List<Any>) {
		viewModel.combinedItems.addAll(p1)
	}

}
