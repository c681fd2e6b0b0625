/*
 * Keeps bitmaps per key through weak references, so the cache never keeps a bitmap alive by
 * itself. put keeps each key's list ordered from highest to lowest generation, get returns the
 * first entry whose bitmap is still reachable, and removeCleared drops entries whose bitmaps were
 * collected. get and put share one counter that triggers pruning, and trimMemory also prunes under
 * memory pressure.
 */
package app.bitmap

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakBitmapCache : BitmapCache {
    class CacheEntry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val generation: Int
    )

    val entries = mutableMapOf<Key, MutableList<CacheEntry>>()

    var putCount = 0

    @Synchronized
    override fun trimMemory(level: Int) {
        // Prunes at RUNNING_LOW (10), RUNNING_CRITICAL (15) and the background levels (40 and up),
        // but not at UI_HIDDEN (20).
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            removeCleared()
        }
    }

    @Synchronized
    override fun get(key: Key): Value? {
        val values = entries[key] ?: return null

        // The first live entry belongs to the newest generation still in memory; collected entries
        // are skipped, and null is returned when none is left.
        val value = (values.mapNotNull {
            val bitmap = it.bitmapRef.get()
            if (bitmap != null) it.extras to bitmap else null
        }.firstOrNull()?.let { (extras, bitmap) ->
            Value(bitmap, extras)
        })

        // The comparison uses the old count, so after a reset the eleventh call sees 10 and
        // prunes, and removeCleared sets the count back to 0.
        if (putCount++ >= 10) {
            removeCleared()
        }

        return value
    }

    @Synchronized
    override fun put(key: Key, bitmap: Bitmap, extras: Map<String, Any>, generation: Int) {
        val values = entries.getOrPut(key) { mutableListOf() }
        val identityHash = System.identityHashCode(bitmap)
        val weakReference = WeakReference(bitmap)

        val cacheEntry = CacheEntry(
            identityHash = identityHash,
            bitmapRef = weakReference,
            extras = extras,
            generation = generation
        )

        var inserted = false
        for (i in values.indices) {
            val ostensiblyInserted = values[i]

            // Example: with generations [5, 3, 1], a put at generation 3 stops at index 1.
            if (generation < ostensiblyInserted.generation) continue

            // The same bitmap object replaces its entry in place; any other bitmap is inserted
            // ahead, so of equal generations the latest put comes first.
            if (ostensiblyInserted.identityHash == identityHash && ostensiblyInserted.bitmapRef.get() === bitmap) {
                inserted = true
                values[i] = cacheEntry
                break
            } else {
                values.add(i, cacheEntry)

                inserted = true
                break
            }
        }

        if (!inserted) {
            values += cacheEntry
        }

        if (putCount++ >= 10) {
            removeCleared()
        }
    }

    fun removeCleared() {
        putCount = 0
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val (_, values) = iterator.next()

            // An empty list has a null first entry, so keys left with no entries are removed here
            // too.
            if (values.size <= 1) {
                val value = values.firstOrNull()
                val value0 = value?.bitmapRef?.get()

                if (value0 == null) {
                    iterator.remove()
                }
            } else {
                var numRemoved = 0
                for (i in values.indices) {
                    // Example: for [cleared, live, cleared], index 0 is removed, the live entry is
                    // then read at index 0, and the last entry is removed at index 1.
                    val index = i - numRemoved

                    val value = values[index]

                    if (value.bitmapRef.get() == null) {
                        values.removeAt(index)

                        numRemoved++
                    }
                }

                if (values.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }
}
