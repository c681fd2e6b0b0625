/*
 * Downloads and decodes a bitmap from a URL on a one-off single-thread executor while the caller
 * blocks on the result; any failure, such as a malformed URL or a network error, yields null.
 */
package se.velrivik.pitch.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask

object BitmapLoader {
    fun loadBitmap(url: String): Bitmap? {
        return runCatching {
            val task = FutureTask { URL(url).openStream().use(BitmapFactory::decodeStream) }
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(task)
            executor.shutdown()
            task.get() as Bitmap?
        }.getOrNull()
    }
}
