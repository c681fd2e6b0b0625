// Stand-in data for the Places stand-in's client (PlacesClient): the few places its searches can find.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.TypeFilter

/** A place the stand-in knows: what a prediction shows (its full and primary text) and the filter that finds it. */
class StandInPlace(val primaryText: String, val fullText: String, val type: TypeFilter)

object StandInPlaces {
    val ALL = listOf(
        StandInPlace("Turkey", "Turkey", TypeFilter.REGIONS),
        StandInPlace("Sweden", "Sweden", TypeFilter.REGIONS),
        StandInPlace("Izmir", "Izmir, Turkey", TypeFilter.CITIES),
        StandInPlace("Istanbul", "Istanbul, Turkey", TypeFilter.CITIES),
        StandInPlace("Stockholm", "Stockholm, Sweden", TypeFilter.CITIES),
        StandInPlace("Mustafa Kemal Sahil Bulvari 1", "Mustafa Kemal Sahil Bulvari 1, Izmir, Turkey", TypeFilter.ADDRESS),
        StandInPlace("Kungsgatan 1", "Kungsgatan 1, Stockholm, Sweden", TypeFilter.ADDRESS),
    )
}
