/*
 * Casts the argument to a Places autocomplete response, maps each prediction to its primary text
 * without styling, and posts the strings to the given LiveData; any other argument type throws
 * ClassCastException.
 */
package profile

import androidx.lifecycle.MutableLiveData

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class AutocompleteSuggestionsHandler(val predictions: MutableLiveData<List<String>>) : Function1<Any, Unit> {
	override fun invoke(p0: Any) {
		(p0 as FindAutocompletePredictionsResponse).let {
			val suggestions = it.autocompletePredictions.map { prediction -> prediction.getPrimaryText(null).toString() }
			predictions.postValue(suggestions.toList())
		}
	}

}
