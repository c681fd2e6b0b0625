/*
 * Supplies the districts of the chosen city, filtered by typed text and grouped under letter
 * section entries. selectedCity must be set before districtsLiveData is first read, since the lazy
 * block reads it once. The debounced query and the fetched districts are combined, so each change
 * filters again by case-insensitive substring and groups off the main thread.
 */
package app.shop

import android.app.Application
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

internal class DistrictListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    internal var selectedCity: Address.City? = null

    internal val queryInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val districtsLiveData by lazy {
        val textInput = queryInput.hide().debounce(500L, TimeUnit.MILLISECONDS)
        // The request needs both the city's countryId and its id; if selectedCity is still null
        // here, the first read throws IllegalStateException.
        val districtSrc = selectedCity?.let { city ->
            shopRepository.api.getShopDistricts(
                    city.countryId,
                    city.id
            ).toObservable()
        } ?: error("Please select the city")
        Observable.combineLatest(
                textInput,
                districtSrc,
                BiFunction { query: String, districts: List<Address.District> ->
                    districts.filter { it.name.contains(query, ignoreCase = true) }
                }
        )
                .observeOn(Schedulers.computation())
                .map { DistrictsByLetterGrouper(it) }
                .toLiveData()
    }

    /**
     * Clearing selectedCity has no effect on a districtsLiveData that was already created.
     */
    override fun onCleared() {
        super.onCleared()
        selectedCity = null
    }

}
