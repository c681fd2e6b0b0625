package app.feed2

import app.util.readAssetText

import com.google.gson.GsonBuilder

import java.util.concurrent.Callable

private class VolleyballSquadLoader(private val context: SportsDataRepository) : Callable<List<Player>> {

    override fun call(): List<Player> {
        val assets = context.context.assets
        // A read or parse failure is printed and treated like a missing asset, so callers always
        // get a list, empty at worst.
        val squad: List<Player>? = try {
            val json = assets.readAssetText("volleyball/squad.json")
            if (json != null) {
                val builder = GsonBuilder()
                builder.l = true
                builder.create().fromJson<List<Player>>(json, object : com.google.gson.reflect.TypeToken<List<Player>>() {}.type)
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
        return squad ?: emptyList()
    }
}
