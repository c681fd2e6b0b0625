package app.bitmap

import android.graphics.Bitmap
import androidx.activity.w_2

// Keeps nothing itself; every entry goes straight on to [disk].
class TrimmingImageCache(val disk: DiskCache) : MemoryCache {
	
	/**
	 * Always null, so lookups through LayeredImageCache fall through to disk.
	 */
	override fun get(key: ImageCache.Key): ImageCache.Value? = null
	
	override fun put(key: ImageCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
		disk.put(key, bitmap, extras, w_2.t(bitmap))
	}
	
	override fun trimToLevel(level: Int) {
	}
}
