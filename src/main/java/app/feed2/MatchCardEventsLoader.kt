/*
 * Reads the bundled match_card_events.json asset and parses it leniently with Gson into a list of
 * strings. Any exception is printed and swallowed. A null asset text or a failed parse yields an
 * empty list.
 */
package app.feed2

import app.util.readAssetText
import com.google.gson.GsonBuilder
import java.util.concurrent.Callable

class MatchCardEventsLoader(private val provider: SportsDataRepository) : Callable<List<String>> {
  override fun call(): List<String> {
    val matchEvents: List<String>? = try {
      val json: String? = provider.context.assets.readAssetText("match_card_events.json")
      json?.run {
        val gson = GsonBuilder().setLenient().create()
        gson.fromJson<List<String>>(this, MatchEventListType().type)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }

    return matchEvents ?: emptyList()
  }
}
