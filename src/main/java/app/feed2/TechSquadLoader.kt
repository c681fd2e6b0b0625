/*
 * Loads the bundled basketball/tech_squad.json asset and parses it leniently with Gson into Coach
 * objects, using CoachListType for the generic list type. Exceptions are printed and swallowed, so
 * a failure or a null asset gives an empty list.
 */
package app.feed2

import app.util.readAssetText
import com.google.gson.GsonBuilder
import java.util.concurrent.Callable
import se.velrivik.pitch.model.entities.team.Coach

class TechSquadLoader(private val provider: SportsDataRepository) : Callable<List<Coach>> {
    override fun call(): List<Coach> {

      val coaches: List<Coach>? = try {
        val json = provider.context.assets.readAssetText("basketball/tech_squad.json")
        json?.run {
          val gson = GsonBuilder().setLenient().create()
          gson.fromJson<List<Coach>>(this, CoachListType().type)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }

      return coaches ?: emptyList()
    }
  }
