/*
 * Runs an optional action when a dialog is dismissed. A null action makes dismissal do nothing.
 */
package se.velrivik.pitch.utils

import android.content.DialogInterface

class DismissCallbackListener(private val dismissAction: Function0<Unit>?) : DialogInterface.OnDismissListener {
	override fun onDismiss(p0: DialogInterface?) {
		dismissAction?.invoke()
	}

}
