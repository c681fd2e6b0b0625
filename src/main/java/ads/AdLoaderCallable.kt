package ads

import app.feed2.CoachListType
import app.feed2.SportsDataRepository
import app.util.readAssetText
import com.google.gson.GsonBuilder
import java.util.concurrent.Callable
import se.velrivik.pitch.model.entities.team.Coach

/**
 * Loads a bundled squad's staff, as TechSquadLoader does for basketball. Kind 1, the only one
 * called, is the volleyball staff (volleyball/tech_squad.json, beside volleyball/squad.json).
 * A missing or unreadable asset gives an empty list.
 */
class AdLoaderCallable(private val repository: SportsDataRepository, private val kind: Int) : Callable<List<Coach>> {
    override fun call(): List<Coach> {
        val coaches: List<Coach>? = try {
            repository.context.assets.readAssetText("volleyball/tech_squad.json")?.let {
                GsonBuilder().setLenient().create().fromJson<List<Coach>>(it, CoachListType().type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return coaches ?: emptyList()
    }
}
