/*
 * Supplies the country list, filtered by typed text and grouped under letter section entries. On
 * the first read of countriesLiveData, the lazy block fetches the countries once and combines them
 * with queryInput, debounced by 500 ms. Each later query or list filters again by case-insensitive
 * substring, then groups on the computation scheduler before the result is exposed as LiveData.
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

internal class CountryListViewModel(app: Application) : ComponentDelegatingApplication(app) {

    internal val queryInput: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    internal val countriesLiveData by lazy {
        val textInput = queryInput.hide().debounce(500L, TimeUnit.MILLISECONDS)
        val countriesObservable = shopRepository.api.getShopCountries().toObservable()
        Observable.combineLatest(
                textInput,
                countriesObservable,
                BiFunction { query: String, countries: List<Address.Country> ->
                    countries.filter { it.name.contains(query, ignoreCase = true) }
                }
        )
                .observeOn(Schedulers.computation())
                .map { CountriesByLetterGrouper(it) }
                .toLiveData()
    }

}
