/*
 * Zero-argument callback that posts true to the view model's isLoading.
 */
package app.match

class PostTrueAction(
    private val viewModel: MatchDetailViewModel2
): Function0<Unit> {

    override fun invoke() {
        viewModel.isLoading.postValue(true)
    }
}
