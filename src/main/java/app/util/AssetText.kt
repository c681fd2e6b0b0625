package app.util

import android.content.res.AssetManager
import java.io.IOException

/** The text of the asset at [path], or null when there is no such asset. */
fun AssetManager.readAssetText(path: String): String? = try {
    open(path).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
