/*
 * Runs as a Callable whose work depends on kind: 0 reads the bundled basketball squad JSON through
 * the repository's context and parses it into players, and any other value decodes payload as a
 * Base64 string into a Bitmap.
 */
package app.feed2

import android.graphics.BitmapFactory
import android.util.Base64

import app.util.readAssetText

import com.google.gson.GsonBuilder
import se.velrivik.pitch.model.entities.team.BasketballPlayer

import java.util.concurrent.Callable

class AssetLoader(private val payload: Any, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when(kind) {
            0 -> {
                val data = payload as SportsDataRepository
                val context: android.content.Context = data.context
                val assets = context.assets
                val squad: List<BasketballPlayer>? = try {
                    val json = assets.readAssetText("basketball/squad.json")
                    if (json != null) {
                        // Lenient parsing accepts loosely formed JSON, and the TypeToken keeps the
                        // List element type so Gson builds players, not maps.
                        GsonBuilder().setLenient().create().fromJson<List<BasketballPlayer>>(json, object : com.google.gson.reflect.TypeToken<List<BasketballPlayer>>() {}.type)
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                // A missing asset, any exception or a null parse result gives an empty list.
                squad ?: emptyList<BasketballPlayer>()
            }
            else -> {
                val data = payload as String
                val bytes = Base64.decode(data, Base64.DEFAULT)
                // BitmapFactory returns null when the bytes are not a decodable image.
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        }
    }
}
