/*
 * Picks two banners out of a loaded list by identifier and posts them to the TeamsViewModel's
 * bottom and top banner holders.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.response.AdBanner

class BannersHandler(private val owner: TeamsViewModel) : Function1<List<AdBanner>, Unit> {
    override fun invoke(banners: List<AdBanner>) {
        // find returns the first match or null, so a missing identifier posts null and clears that
        // slot.
        val bottomBanner = banners.find { it.identifier == "team_tables_first_banner" }
        owner.bottomAdBanner.postValue(bottomBanner)

        val topBanner = banners.find { it.identifier == "team_tables_second_banner" }
        (owner.topAdBanner as MutableLiveData<AdBanner?>).postValue(topBanner)
    }
}
