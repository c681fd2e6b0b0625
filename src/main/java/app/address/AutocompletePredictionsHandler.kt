/*
 * Maps a Places autocomplete response to each prediction's primary text, in response order, and
 * posts that list to the given LiveData from any thread.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class AutocompletePredictionsHandler(
    private val predictions: MutableLiveData<List<String>>
) : (FindAutocompletePredictionsResponse) -> Unit {

    override fun invoke(response: FindAutocompletePredictionsResponse) {
        val names = (
            response.autocompletePredictions
                .map { it.getPrimaryText(null).toString() }
        ).toList()
        predictions.postValue(names)
    }
}
