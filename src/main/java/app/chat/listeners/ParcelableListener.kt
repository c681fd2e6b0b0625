/*
 * Callback that receives a possibly null Parcelable result together with a boolean flag.
 */
package app.chat.listeners

import android.os.Parcelable

interface ParcelableListener<T> {
    fun onParcelableResult(resultData: Parcelable?, b: Boolean)
}
