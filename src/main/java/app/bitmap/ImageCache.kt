/*
 * Defines a bitmap cache contract whose keys are a string plus string extras and whose values pair
 * a bitmap with arbitrary extras. Keys can be parcelled: writeToParcel writes the key, the extras
 * count, and then each extras pair, and CREATOR reads them back in the same order. Key and Value
 * both base equality and hashing on both of their fields, so they compare by content and can serve
 * as map keys.
 */
package app.bitmap

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

interface ImageCache {
	
	fun get(key: Key): Value?
	
	fun put(key: Key, value: Value)
	
	fun trimToLevel(level: Int)
	
	
	class Key(val key: String, val extras: Map<String, String>) : Parcelable {
		
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other is Key) {
				return (this.key == other.key) && (this.extras == other.extras)
			}
			return false
		}
		
		override fun hashCode(): Int {
			// Combines the two hashes as 31 times the key hash plus the extras hash, matching the
			// two fields that equals compares.
			return key.hashCode() * 31 + extras.hashCode()
		}
		
		override fun toString(): String {
			return "Key(key=$key, extras=$extras)"
		}
		
		override fun describeContents(): Int {
			return 0
		}
		
		// This layout must match createFromParcel step for step, so a change on one side needs the
		// same change on the other.
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(key)
			val extras = this.extras
			dest.writeInt(extras.size)
			for (entry in extras.entries) {
				dest.writeString(entry.key)
				dest.writeString(entry.value)
			}
		}
		
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Key> = object : Parcelable.Creator<Key> {
				override fun createFromParcel(source: Parcel): Key {
					val key = source.readString()
					val extrasSize = source.readInt()
					// The map is sized from the written count, and LinkedHashMap keeps the entries
					// in the order they were written.
					val linkedHashMap = LinkedHashMap<String?, String?>(extrasSize)
					for (index in 0 until extrasSize) {
						linkedHashMap[source.readString()] = source.readString()
					}
					// Throws if the parcel held a null key string.
					return Key(key!!, linkedHashMap as Map<String, String>)
				}
				
				override fun newArray(size: Int): Array<Key?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
	
	class Value(val bitmap: Bitmap, val extras: Map<String, Any>) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other is Value) {
				return (this.bitmap == other.bitmap) && (this.extras == other.extras)
			}
			return false
		}
		
		override fun hashCode(): Int {
			return bitmap.hashCode() * 31 + extras.hashCode()
		}
		
		override fun toString(): String {
			return "Value(bitmap=$bitmap, extras=$extras)"
		}
	}
}
