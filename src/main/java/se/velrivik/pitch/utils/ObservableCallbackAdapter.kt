/*
 * Base list-change callback for data-binding observable lists. Marking the range callbacks final
 * stops subclasses from overriding them, so only onChanged can react and insert, remove, move and
 * range events have no effect.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ObservableList

/**
 * All four range callbacks are final no-ops, so subclasses implement only onChanged.
 */
abstract class ObservableCallbackAdapter<T : ObservableList<*>> : ObservableList.OnListChangedCallback<T>() {
    final override fun onItemRangeChanged(sender: T, positionStart: Int, itemCount: Int) {
    }

    final override fun onItemRangeInserted(sender: T, positionStart: Int, itemCount: Int) {
    }

    final override fun onItemRangeMoved(sender: T, fromPosition: Int, toPosition: Int, itemCount: Int) {
    }

    final override fun onItemRangeRemoved(sender: T, positionStart: Int, itemCount: Int) {
    }
}
