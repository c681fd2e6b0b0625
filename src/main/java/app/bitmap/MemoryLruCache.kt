/*
 * Keeps bitmaps in a size-bounded LRU, storing with each one a size computed from the bitmap, and
 * passes bitmaps that are too large for it on to the disk cache. get builds a new Value from the
 * stored Entry.
 */
package app.bitmap

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.activity.w_2

class MemoryLruCache(maxSize: Int, val disk: DiskCache) : MemoryCache {
	val lruCache = SizedLruCache(maxSize, this)
	
	override fun get(key: ImageCache.Key): ImageCache.Value? {
		return lruCache.c(key)?.let { ImageCache.Value(it.bitmap, it.extras) }
	}
	
	override fun put(key: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
		val size = w_2.t(bitmap)
		val maxSize = synchronized(lruCache) { lruCache.c }
		// A bitmap whose size is above the bound read just above is never stored in this cache.
		if (size <= maxSize) {
			lruCache.d(key, Entry(bitmap, extras, size))
		} else {
			// Too large to be kept here: drop any old entry and hand the bitmap to [disk].
			lruCache.e(key)
			disk.put(key, bitmap, extras, size)
		}
	}
	
	override fun trimToLevel(level: Int) {
		when {
			level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> lruCache.h(-1)
			// For example, level 15 falls within 10 until 20 and passes on half of the value read
			// under the lock, while level 5 or level 20 matches neither branch, so nothing
			// happens.
			level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
				val size = synchronized(lruCache) { lruCache.b }
				lruCache.h(size / 2)
			}
		}
	}
	
	class Entry(val bitmap: Bitmap, val extras: Map<String, Any>, val size: Int)
}
