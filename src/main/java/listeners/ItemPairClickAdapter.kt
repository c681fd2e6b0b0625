package listeners

import android.os.Parcelable
import app.chat.listeners.ParcelableListener

/**
 * Lets a Kotlin function of an item and a flag stand in for a ParcelableListener: a shipping method
 * row hands its method and whether its box is now checked.
 */
class ItemPairClickAdapter<T>(val listener: (T, Boolean) -> Unit) : ParcelableListener<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onParcelableResult(resultData: Parcelable?, b: Boolean) = listener(resultData as T, b)
}
