package app.match

class ClearPredictionConsumer(private val viewModel: MatchDetailViewModel2) : (ew.c_2) -> Unit {
    override fun invoke(t: ew.c_2) {
        // The event value is ignored; any emission clears the stored prediction.
        viewModel.scorePrediction.postValue(null)
    }
}
