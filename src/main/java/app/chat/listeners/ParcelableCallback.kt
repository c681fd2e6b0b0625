/*
 * Forwards each parcelable result and its boolean flag to a lambda that takes Any? and Boolean.
 */
package app.chat.listeners

import android.os.Parcelable

class ParcelableCallback(val callback: (Any?, Boolean) -> Unit) : ParcelableListener<Any?> {

    override fun onParcelableResult(resultData: Parcelable?, b: Boolean) {
        callback(resultData, b)
    }
}
