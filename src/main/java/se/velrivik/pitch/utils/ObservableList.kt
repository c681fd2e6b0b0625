/*
 * A copy-on-write list that also implements the data-binding ObservableList and reports its
 * mutations to callbacks through a ListChangeRegistry created when the first callback is added.
 * Additions are reported as inserts at the position and count actually added, removals and clear
 * as removals, set as a range change, and setAll as a whole-list change. Until a callback is
 * registered, mutations are not reported at all.
 */
package se.velrivik.pitch.utils

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList as BindingObservableList
import java.util.concurrent.CopyOnWriteArrayList

open class ObservableList<T> : CopyOnWriteArrayList<T>(), BindingObservableList<T> {

    @Transient
    private var listener: ListChangeRegistry? = null

    override fun removeOnListChangedCallback(callBack: BindingObservableList.OnListChangedCallback<out BindingObservableList<T>>) {
        listener?.remove(callBack)
    }

    override val size: Int
        get() = super.size

    override fun addOnListChangedCallback(callBack: BindingObservableList.OnListChangedCallback<out BindingObservableList<T>>) {
        if (listener == null) {
            listener = ListChangeRegistry()
        }
        listener?.add(callBack)
    }

    override fun add(element: T): Boolean {
        val added = super.add(element)
        if (added) {
            notifyItemsChanged(size - 1, 1)
        }
        return added
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyItemsChanged(index, 1)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = super.addAll(index, elements)
        if (added) {
            notifyItemsChanged(index, elements.size)
        }

        return added
    }

    override fun addAll(elements: Collection<T>): Boolean {
        // Example: with 3 items, adding 2 gives start 3 and a count of 5 - 3 = 2.
        val start = size
        val added = super.addAll(elements)
        if (added) {
            notifyItemsChanged(start, size - start)
        }
        return added
    }

    override fun clear() {
        val existingCount = size
        super.clear()
        if (existingCount != 0) {
            listener?.notifyRemoved(this, 0, existingCount)
        }
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        return if (index >= 0) {
            // Going through removeAt reports the removal once, at its index.
            removeAt(index)
            true
        } else {
            false
        }
    }

    override fun removeAt(index: Int): T {
        val item = super.removeAt(index)
        listener?.notifyRemoved(this, index, 1)
        return item
    }

    override fun set(index: Int, element: T): T {
        val item = super.set(index, element)
        listener?.notifyChanged(this, index, 1)
        return item
    }

    fun setAll(list: List<T>) {
        // Calling super directly keeps the clear and the add from being reported separately; one
        // notifyChanged covers the whole replacement.
        super.clear()
        super.addAll(list)
        listener?.notifyChanged(this)
    }

    /**
     * Reports count items as inserted at start.
     */
    fun notifyItemsChanged(start: Int, count: Int) {
        listener?.notifyInserted(this, start, count)
    }
}
