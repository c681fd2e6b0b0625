/*
 * Holds the address edit form as LiveData: plain query fields, lazily built fields that mostly
 * carry a handler object from this package, and one-shot events for confirmation, save, error and
 * reset. Choosing a country sets isDictionaryEnabled, which gates city and district suggestions.
 * The city, district and address-line texts feed Places autocomplete searches. hasUnsavedChanges
 * compares the form with the loaded address, and saveAddress uses it to decide whether to ask for
 * confirmation before clearing. Most state changes use postValue, so they can be triggered from
 * any thread.
 */
package app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.confirmation.ConfirmationRequest
import se.velrivik.pitch.utils.wrapClassName
import app.livedata.single.SingleLiveEvent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.CallbackMutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.createTimer
import se.velrivik.pitch.utils.mediateLiveData
import java.util.concurrent.TimeUnit

class AddressEditViewModel(app: Application): ComponentDelegatingApplication(app) {
	val confirmationRequest = SingleLiveEvent<ConfirmationRequest>()
	val addressSavedEvent = SingleLiveEvent<Void?>()
	val saveFailedEvent = SingleLiveEvent<Void?>()
	val errorEvent = SingleLiveEvent<Void?>()
	val resetEvent = SingleLiveEvent<Void?>()

	val isEditing = MutableLiveData<Boolean>(false)
	val isLoading = MutableLiveData<String?>(null)
	val isPaying = MutableLiveData<String?>(null)
	val isDeleting = MutableLiveData<Boolean>(false)

	var address: Address? = null

	val cityQuery = MutableLiveData<String?>(null)
	val countryQuery = MutableLiveData<String?>(null)
	val districtQuery = MutableLiveData<String?>(null)
	val addressQuery = MutableLiveData<String?>(null)
	val zipCodeQuery = MutableLiveData<String?>(null)
	val phoneQuery = MutableLiveData<String?>(null)

	/**
	 * Places.createClient throws unless Places has been initialized, so that must happen before
	 * this view model is constructed.
	 */
	val placesClient = Places
			.createClient(appContext.getApplicationContext())

	/**
	 * Posts null even into fields that start as an empty string, and touching the lazy fields here
	 * builds them if needed. countryQuery, countryName, cityName, districtName and isDeleting are
	 * not posted to here.
	 */
	fun clearForm() {
		this.address = null
		isEditing.postValue(false)
		isLoading.postValue(null)
		isPaying.postValue(null)
		districtQuery.postValue(null)
		addressQuery.postValue(null)
		zipCodeQuery.postValue(null)
		phoneQuery.postValue(null)
		selectedCountry.postValue(null)
		selectedCity.postValue(null)
		selectedDistrict.postValue(null)
		fullName.postValue(null)
		mobilePhone.postValue(null)
		cityQuery.postValue(null)
		addressLine.postValue(null)
		zipCode.postValue(null)
	}


	val selectedCountry by lazy {
		CallbackMutableLiveData<Address.Country?>(CountryChangeHandler(this), null)
	}

	val selectedCity by lazy {
		CallbackMutableLiveData<Address.City?>(CityNameUpdater(this), null)
	}
	val selectedDistrict by lazy {
		CallbackMutableLiveData<Address.District?>(DistrictChangeHandler(this), null)
	}

	val isDictionaryEnabled = MutableLiveData<Boolean>(false)

	val fullName by lazy {
		CallbackMutableLiveData<String>(ClearLoadingAction(this), "")
	}

	val mobilePhone by lazy {
		CallbackMutableLiveData<String>(ClearStringLambda(this), "")
	}

	val countryName by lazy {
		MutableLiveData<String?>()
	}

	val cityName by lazy {
		CallbackMutableLiveData<String>(CityChangeHandler(this), "")
	}

	val districtName by lazy {
		CallbackMutableLiveData<String>(ClearAddressQueryAction(this), "")
	}

	val addressLine by lazy {
		CallbackMutableLiveData<String>(ClearUpdatesLambda(this), "")
	}

	val zipCode by lazy {
		CallbackMutableLiveData<String?>(PaymentClearHandler(this), "")
	}

	// Compares the form with the stored address, or with an empty form for a new one
	fun hasUnsavedChanges(): Boolean {
		// Missing text values become empty strings, so null and "" compare as equal below.
		val fullName = this.fullName.value ?: ""
		val mobilePhone = this.mobilePhone.value ?: ""
		val country = selectedCountry.value
		val city = selectedCity.value
		val district = selectedDistrict.value
		val addressLine = this.addressLine.value ?: ""
		val zipCode = this.zipCode.value ?: ""
		// With a stored address, the country counts only when one is selected. A city or district
		// is compared by id when selected, otherwise by its typed name. For example, no selected
		// city and cityName "A" against a stored cityName "B" is unsaved.
		this.address?.let { address ->
			val unsaved = fullName != address.fullName
					|| mobilePhone != address.mobilePhone
					|| (country != null && country.id != address.countryId)
					|| (if (city != null) city.id != address.cityId
				else cityName.value != address.cityName)
					|| (if (district != null) district.id != address.districtId
				else districtName.value != address.districtName)
					|| addressLine != address.address
					|| zipCode != address.zipCode
			return unsaved
		} ?: run {
			// A new form ignores the country and the typed city and district names. A form with
			// only a country selected returns false, while any non-blank field or a selected city
			// or district returns true.
			return !(fullName.isBlank()
					&& mobilePhone.isBlank()
					&& city == null
					&&  district == null
					&& addressLine.isBlank()
					&& zipCode.isBlank())
		}
	}

	/**
	 * With changes, the same clear-up is wrapped in the posted ConfirmationRequest for its
	 * observer to run. Without changes, it runs at once.
	 */
	fun saveAddress() {
		if (hasUnsavedChanges()) {
			confirmationRequest.postValue(ConfirmationRequest{
				saveFailedEvent.postValue(null)
				clearForm()
			})
		} else {
			saveFailedEvent.postValue(null)
			clearForm()
		}
	}
	/** The app's resources, for the form's error texts. */
	val resources: android.content.res.Resources get() = appContext.resources

	val phoneUtil: com.google.i18n.phonenumbers.PhoneNumberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()

	/**
	 * A search runs only for non-blank text while isDictionaryEnabled is true; otherwise switchMap
	 * moves to an empty LiveData that never emits. The flag is read only when new text arrives,
	 * and switchMap drops the older source, so a previous query's results stop arriving.
	 */
	val citySuggestions = createTimer(1L, cityName.mediateLiveData(), TimeUnit.SECONDS)
			.switchMap { (it as String?)?.takeUnless { it.isBlank() || isDictionaryEnabled.value != true }
					?.let { query ->
				searchPlaces(query, TypeFilter.REGIONS)
			} ?: MutableLiveData<List<String>>() }

	val districtSuggestions = createTimer(1L, districtName.mediateLiveData(), TimeUnit.SECONDS)
			.switchMap { (it as String?)?.takeUnless { it.isBlank() || isDictionaryEnabled.value != true }
					?.let { query ->
				searchPlaces(query, TypeFilter.REGIONS)
			} ?: MutableLiveData<List<String>>() }

	/**
	 * Address suggestions ignore isDictionaryEnabled and use the ADDRESS filter instead of
	 * REGIONS.
	 */
	val addressSuggestions = createTimer(1L, addressLine.mediateLiveData(), TimeUnit.SECONDS)
			.switchMap { (it as String?)?.takeUnless { it.isBlank() }
					?.let { query ->
				searchPlaces(query, TypeFilter.ADDRESS)
			} ?: MutableLiveData<List<String>>() }

	/**
	 * Returns the LiveData at once. It gets a value only if the Places task succeeds and
	 * AutocompletePredictionsHandler fills it; a failure is only logged and leaves it without a
	 * value.
	 */
	private fun searchPlaces(query: String, filter: TypeFilter): MutableLiveData<List<String>> {
		val predictions = MutableLiveData<List<String>>()
		FindAutocompletePredictionsRequest.builder()
				.setTypeFilter(filter)
				.setQuery(query)
				.build()
				.let { request -> placesClient.findAutocompletePredictions(request) }
				.addOnSuccessListener(AutocompletePredictionsHandler(predictions))
				.addOnFailureListener { wrapClassName().info.log(it.toString()) }
		return predictions
	}
}
