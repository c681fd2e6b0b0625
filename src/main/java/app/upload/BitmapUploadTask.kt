package app.upload

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

/**
 * Encodes a camera bitmap as Base64 JPEG text, the form ResourceLoadingCallable gives a picked
 * image (its type 1). Only that encoding, kind 1, is asked for.
 */
class BitmapUploadTask(private val bitmap: Bitmap, private val kind: Int) : Callable<String> {
    override fun call(): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }
}
