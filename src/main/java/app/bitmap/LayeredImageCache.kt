/*
 * Joins a memory tier and a disk tier: writes go only to memory, reads try memory first and then
 * disk, and trimming reaches both in that order.
 */
package app.bitmap

import com.google.android.gms.internal.cast.e0_2

class LayeredImageCache(val memory: MemoryCache, val disk: DiskCache) : ImageCache {
	
	override fun put(key: ImageCache.Key, value: ImageCache.Value) {
		memory.put(
			ImageCache.Key(key.key, e0_2.c0(key.extras)),
			value.bitmap,
			e0_2.c0(value.extras)
		)
	}
	
	override fun get(key: ImageCache.Key): ImageCache.Value? {
		val value = memory.get(key)
		return if (value == null) disk.get(key) else value
	}
	
	override fun trimToLevel(level: Int) {
		memory.trimToLevel(level)
		disk.trimToLevel(level)
	}
}
