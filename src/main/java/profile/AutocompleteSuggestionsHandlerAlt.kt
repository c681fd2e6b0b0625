/*
 * Takes a Places autocomplete response, turns each prediction into its unstyled primary text, and
 * posts that list to predictions; an argument of another type fails the cast with
 * ClassCastException.
 */
package profile

import androidx.lifecycle.MutableLiveData

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class AutocompleteSuggestionsHandlerAlt(val predictions: MutableLiveData<List<String>>) : Function1<Any, Unit> {
	override fun invoke(p0: Any) {
		(p0 as FindAutocompletePredictionsResponse).let {
			val suggestions = it.autocompletePredictions.map { prediction -> prediction.getPrimaryText(null).toString() }
			predictions.postValue(suggestions.toList())
		}
	}

}
