package app.bitmap

import app.bitmap.MemoryLruCache.Entry
import v.f_2

class SizedLruCache(maxSize: Int, val cache: MemoryLruCache) : f_2<ImageCache.Key, Entry>(maxSize) {
	// Removed entries are passed on to the second-level cache.
	override fun b(key: ImageCache.Key, oldValue: Entry, newValue: Entry?) {
		cache.disk.put(key, oldValue.bitmap, oldValue.extras, oldValue.size)
	}
	
	override fun g(key: ImageCache.Key, value: Entry): Int = value.size
}
