/*
 * Supplies the cities of the chosen country, filtered by typed text and grouped under letter
 * section entries. Set selectedCountry before the first read of citiesLiveData, because the lazy
 * block reads it only once and throws if it is null. Text typed into queryInput is debounced by
 * 500 ms and combined with the fetched cities, so each new query or city list filters again by
 * case-insensitive substring.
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

class CityListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    internal var selectedCountry: Address.Country? = null

    internal val queryInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    val citiesLiveData by lazy {
        val textInput = queryInput.hide().debounce(500L, TimeUnit.MILLISECONDS)
        // The fetch is bound to this country on first access, so changing selectedCountry later
        // never triggers a new request.
        val citiesSrc = selectedCountry?.let { country ->
            shopRepository.api.getShopCities(country.id).toObservable()
        } ?: error("Please select the country")
        // Nothing is emitted until both the debounced query and the city list have produced a
        // value.
        Observable.combineLatest(
                textInput,
                citiesSrc,
                BiFunction { query: String, cities: List<Address.City> ->
                    cities.filter { it.name.contains(query, ignoreCase = true) }
                }
        )
                .observeOn(Schedulers.computation())
                .map { CitiesByLetterGrouper(it) }
                .toLiveData()
    }

    override fun onCleared() {
        super.onCleared()
        selectedCountry = null
    }

}
