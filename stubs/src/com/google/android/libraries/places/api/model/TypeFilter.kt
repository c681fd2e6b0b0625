// Stand-in for the Google Places SDK's place type filter (see ../Places.kt): the filters the app searches with.
package com.google.android.libraries.places.api.model

enum class TypeFilter { ADDRESS, CITIES, REGIONS }
