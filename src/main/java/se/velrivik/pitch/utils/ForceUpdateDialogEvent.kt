/*
 * Event object holding a ForzaException, with its own toString label.
 */
package se.velrivik.pitch.utils

import se.velrivik.pitch.model.ForzaException

data class ForceUpdateDialogEvent(val throwable: ForzaException) {
    override fun toString(): String = "OnShowForceUpdateDialog(throwable=$throwable)"
}
