// Stand-in for the Google Places SDK (com.google.android.libraries.places:places 6.x is served but built with Kotlin
// metadata newer than this build's compiler reads): Google's place service is not rebuilt.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient

/** Keeps the API key the application starts it with; its client searches the stand-in's own few places (net/StandInPlaces). */
object Places {
    var apiKey: String? = null
        private set

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient = PlacesClient()
}
