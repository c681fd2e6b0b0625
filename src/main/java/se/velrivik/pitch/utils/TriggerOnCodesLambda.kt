/*
 * Editor action handler that calls callback only for the IME Done or Next codes; null and other
 * codes are ignored.
 */
package se.velrivik.pitch.utils

import android.view.inputmethod.EditorInfo

class TriggerOnCodesLambda(val callback: () -> Unit) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (listOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT).contains(code)) {
            callback()
        }
    }
}
