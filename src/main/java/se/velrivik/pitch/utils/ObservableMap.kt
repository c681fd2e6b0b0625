/*
 * A HashMap that also implements the data-binding ObservableMap and reports the key of each change
 * to callbacks held in a MapChangeRegistry created when the first callback is added. Each mutating
 * override calls the HashMap implementation and then reports the affected keys, in several cases
 * only when the call changed something. The entries, keys, size and values overrides simply
 * forward to HashMap. set replaces the whole content without reporting anything.
 */
package se.velrivik.pitch.utils

import androidx.databinding.MapChangeRegistry
import java.util.HashMap
import java.util.function.BiConsumer
import java.util.function.BiFunction

open class ObservableMap<T, E> : HashMap<T, E>(), androidx.databinding.ObservableMap<T, E> {

    @Transient
    private var mListeners: MapChangeRegistry? = null

    override fun addOnMapChangedCallback(listener: androidx.databinding.ObservableMap.OnMapChangedCallback<out androidx.databinding.ObservableMap<T, E>, T, E>) {
        if (mListeners == null) {
            mListeners = MapChangeRegistry()
        }
        mListeners?.add(listener)
    }

    override fun removeOnMapChangedCallback(listener: androidx.databinding.ObservableMap.OnMapChangedCallback<out androidx.databinding.ObservableMap<T, E>, T, E>) {
        mListeners?.remove(listener)
    }

    override fun clear() {
        // Copy the keys first, the key view is empty once the map is cleared
        val keySet = keys.toList()
        super<HashMap<T, E>>.clear()
        for (key in keySet)
            notifyChange(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<T, E>>
        get() = super<HashMap<T, E>>.entries

    override fun forEach(action: BiConsumer<in T, in E>) {
        super<HashMap<T, E>>.forEach(action)
        val keys = keys
        for (key in keys) {
            notifyChange(key)
        }
    }

    override val keys: MutableSet<T>
        get() = super<HashMap<T, E>>.keys

    override val size: Int
        get() = super<HashMap<T, E>>.size

    override fun merge(key: T, value: E & Any, remappingFunction: BiFunction<in E & Any, in E & Any, out E?>): E? {
        val result = super<HashMap<T, E>>.merge(key, value, remappingFunction)
        // merge returns null when the remapping function removed the key, so such a removal is not
        // reported.
        if (result != null)
            notifyChange(key)
        return result
    }

    override fun put(key: T, value: E): E? {
        val result = super<HashMap<T, E>>.put(key, value)
        // The key is reported even when the same value was already stored.
        notifyChange(key)
        return result
    }

    override fun putAll(from: Map<out T, E>) {
        super<HashMap<T, E>>.putAll(from)
        for (key in from.keys) {
            notifyChange(key)
        }
    }

    override fun putIfAbsent(key: T, value: E): E? {
        val result = super<HashMap<T, E>>.putIfAbsent(key, value)
        // A null result means the key was absent or held null, and in both cases the value was
        // stored, so only then is the key reported.
        if (result == null)
            notifyChange(key)
        return result
    }

    override fun remove(key: T, value: E): Boolean {
        val removed = super<HashMap<T, E>>.remove(key, value)
        if (removed)
            notifyChange(key)
        return removed
    }

    override fun remove(key: T): E? {
        val removed = super<HashMap<T, E>>.remove(key)
        // Removing a key that maps to null goes unreported, because the null return cannot be told
        // apart from a missing key.
        if (removed != null)
            notifyChange(key)
        return removed
    }

    override fun replace(key: T, oldValue: E, newValue: E): Boolean {
        val replaced = super<HashMap<T, E>>.replace(key, oldValue, newValue)
        if (replaced)
            notifyChange(key)
        return replaced
    }

    override fun replace(key: T, value: E): E? {
        val prev = super<HashMap<T, E>>.replace(key, value)
        // Replacing a null value also returns null, so that change is not reported.
        if (prev != null)
            notifyChange(key)
        return prev
    }

    override fun replaceAll(function: BiFunction<in T, in E, out E>) {
        super<HashMap<T, E>>.replaceAll(function)
        val keys = keys
        for (key in keys) {
            notifyChange(key)
        }
    }

    override val values: MutableCollection<E>
        get() = super<HashMap<T, E>>.values

    private fun notifyChange(key: T) {
        mListeners?.notifyChange(this, key)
    }

    /**
     * Uses HashMap's clear and putAll directly, so no callback hears about the replacement.
     */
    fun set(input: Map<T, E>) {
        super<HashMap<T, E>>.clear()
        super<HashMap<T, E>>.putAll(input)
    }
}
