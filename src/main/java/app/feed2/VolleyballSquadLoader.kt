/*
 * Reads the bundled volleyball squad JSON through the repository's context and parses it into a
 * list of players. It runs as a Callable.
 */
package app.feed2

import app.util.readAssetText

import com.google.gson.GsonBuilder
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

import java.util.concurrent.Callable

class VolleyballSquadLoader(private val context: SportsDataRepository) : Callable<List<HardcodedPlayer>> {

    override fun call(): List<HardcodedPlayer> {
        val assets = context.context.assets
        val squad: List<HardcodedPlayer>? = try {
            val json = assets.readAssetText("volleyball/squad.json")
            if (json != null) {
                val builder = GsonBuilder()
                builder.serializeSpecialFloatingPointValues()
                // The TypeToken subclass keeps List<HardcodedPlayer> at runtime so that Gson
                // builds player objects.
                builder.create().fromJson<List<HardcodedPlayer>>(json, object : com.google.gson.reflect.TypeToken<List<HardcodedPlayer>>() {}.type)
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        // A missing asset, any exception or a null parse result all give an empty list.
        return squad ?: emptyList()
    }
}
