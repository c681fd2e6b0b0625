/*
 * Converts a Places autocomplete response into the primary text of each prediction and posts that
 * list to the held LiveData, serving as a one-argument callback.
 */
package profile

import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlin.jvm.internal.Lambda

class PlacePredictionsCallback(val liveData: MutableLiveData<List<String>>) : Lambda<Unit>(1), Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        liveData.postValue(response.autocompletePredictions.map {
            // A null style means no span marks the matched text, so toString gives plain text.
            it.getPrimaryText(null).toString()
        }.toList())
    }
}
