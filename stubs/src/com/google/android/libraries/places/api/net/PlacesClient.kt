// Stand-in for the Google Places SDK's client (see ../Places.kt): Google's place service is not rebuilt; an
// autocomplete search is matched against the small list of places below (StandInPlaces), the stand-in's data.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlacesClient {
    /** The places of the request's type (any type without a filter) whose full text holds the query, ignoring case. */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val found = StandInPlaces.ALL.filter { place ->
            query.isNotEmpty() && (request.typeFilter == null || request.typeFilter == place.type) &&
                place.fullText.contains(query, ignoreCase = true)
        }
        return Tasks.forResult(FindAutocompletePredictionsResponse(found.map { AutocompletePrediction(it.fullText, it.primaryText) }))
    }
}
