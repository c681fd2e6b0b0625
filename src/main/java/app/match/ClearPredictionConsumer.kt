/*
 * Ignores the Disposable it receives and posts null to the view model's score prediction.
 */
package app.match

import io.reactivex.disposables.Disposable

class ClearPredictionConsumer(private val viewModel: MatchDetailViewModel2) : (Disposable) -> Unit {
    override fun invoke(t: Disposable) {
        viewModel.scorePrediction.postValue(null)
    }
}
