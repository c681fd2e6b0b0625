// Stand-in for the Google Places SDK's autocomplete prediction (see ../Places.kt): its full and primary text.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(private val fullText: String, private val primaryText: String) {
    fun getFullText(style: CharacterStyle?) = SpannableString(fullText)
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primaryText)
}
