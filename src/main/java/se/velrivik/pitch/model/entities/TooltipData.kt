/*
 * Holds tooltip text, a LiveData show flag that starts false, and an optional display callback.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.MutableLiveData

class TooltipData(
        val text: String,
        val shouldShow: MutableLiveData<Boolean> = MutableLiveData(false),
        val onDisplay: (() -> Unit)? = null
)
