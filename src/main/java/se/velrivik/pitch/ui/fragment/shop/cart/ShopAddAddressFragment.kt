/*
 * Hosts an address form and fills it either from an address passed in the navigation arguments or,
 * when none is given, from a default country fetched from the shop API. On binding creation it
 * feeds system bar insets into two LiveData values, sends the view model's save, confirmation,
 * saved, reset and error events to handlers, and subscribes to the current user. The country, city
 * and district pickers chain into each other, and a picker whose earlier choice is missing opens
 * the earlier picker first. Pressing back starts a save through the view model instead of leaving
 * directly.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop2.ShopAddAddressDiscardDialogHandler
import app.shop2.ShopAddAddressFragmentArgs
import app.shop2.ShopAddAddressVoidHandler
import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.ShopAddAddressFragmentBinding
import app.livedata.single.SingleLiveEvent
import app.feed2.ActionConsumer
import app.feed2.ActionConsumer2
import app.feed2.MappingFunction
import app.feed2.ForwardingConsumerB
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.ui.fragment.shop.CityPickerFragment
import se.velrivik.pitch.ui.fragment.shop.CountryPickerFragment
import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.runOnMainThread
import app.address.AddressEditViewModel
import app.address.CountrySelectedHandler
import app.address.DefaultCountryErrorHandler
import app.address.DefaultCountrySelector
import app.address.UserLoadedHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.schedulers.Schedulers

class ShopAddAddressFragment : BaseBindingFragment<ShopAddAddressFragmentBinding>(R.layout.fragment_shop_add_address) {

    /**
     * Obtained with activityViewModels, so the cleared, failed and done events live in the
     * activity's scope and can be observed by other fragments of the same activity.
     */
    class AddressEventsViewModel(app: Application) : AndroidViewModel(app) {
        val clearedEvent = SingleLiveEvent<Unit>()
        val failedEvent = SingleLiveEvent<Unit>()
        val doneEvent = SingleLiveEvent<Unit>()
    }

    override val isBackEnabled = true

    override val instanceVariableId = 61

    /**
     * Scoped to this fragment, so the form state is dropped when the fragment is destroyed, unlike
     * eventsViewModel.
     */
    val viewModel: AddressEditViewModel by viewModels()

    val eventsViewModel by activityViewModels<AddressEventsViewModel>()

    /**
     * Supplies initialAddress, which may be null, and the isFirstAddressAdding flag read in
     * onBindingCreated.
     */
    private val addAddressArgs by navArgs<ShopAddAddressFragmentArgs>()

    /** The system bars' insets: the binding pads the form's root by them (it draws under the bars). */
    val topInset = MutableLiveData(0)
    val bottomInset = MutableLiveData(0)

    override fun onBindingCreated(binding: ShopAddAddressFragmentBinding, savedInstanceState: Bundle?) {
        // Posts the top and bottom system bar insets each time insets are applied and returns them
        // unchanged so they still pass on to the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topInset.postValue(bars.top)
            bottomInset.postValue(bars.bottom)
            insets
        }
        observeFragmentView(viewModel.saveFailedEvent, this, ShopAddAddressVoidHandler(this))
        observeFragmentView(viewModel.confirmationRequest, this, ShopAddAddressDiscardDialogHandler(this))
        observeFragmentView(viewModel.addressSavedEvent, this, AddAddressDoneHandler(this))
        observeFragmentView(viewModel.resetEvent, this, AddAddressClearHandler(this))
        observeFragmentView(viewModel.errorEvent, this, AddAddressFailHandler(this))

        // The address has to be assigned before the let block below, because that block reads it
        // back to choose between prefilling and fetching a default country.
        viewModel.address = addAddressArgs.initialAddress
        viewModel.isEditing.setValue(addAddressArgs.isFirstAddressAdding)

        // The fields are set with postValue, so observers receive them on a later main-thread
        // pass, after isEditing, which was set synchronously.
        viewModel.address?.let { data ->
            viewModel.fullName.postValue(data.fullName)
            viewModel.mobilePhone.postValue(data.mobilePhone)

            // A null useDictionaries becomes false, which sends a missing flag to the free-text
            // branch below.
            val country = Address.Country(
                data.countryId,
                data.countryName.orEmpty(),
                data.useDictionaries ?: false
            )
            viewModel.selectedCountry.postValue(country)
            // Dictionary countries get picker objects for city and district. A missing id becomes
            // -1, so cityId null with cityName "X" gives City(-1, "X", countryId, countryName),
            // and the district object repeats the city and country ids and names.
            if (country.useDictionaries) {
                val city = Address.City(
                    data.cityId ?: -1,
                    data.cityName.orEmpty(),
                    country.id,
                    country.name
                )
                viewModel.selectedCity.postValue(city)

                val district = Address.District(
                    data.districtId ?: -1,
                    data.districtName ?: "",
                    city.id,
                    city.name,
                    country.id,
                    country.name
                )
                viewModel.selectedDistrict.postValue(district)
            } else {
                viewModel.cityName.postValue(data.cityName)
                viewModel.districtName.postValue(data.districtName)
            }

            viewModel.addressLine.postValue(data.address)
            viewModel.zipCode.postValue(data.zipCode)
        } ?: run {
            // With no initial address, the country list is fetched on the io scheduler and
            // delivered on the main thread. DefaultCountrySelector maps it, success goes to
            // CountrySelectedHandler and failure to DefaultCountryErrorHandler, and the
            // subscription is kept in the view model under this key.
            viewModel.putDisposable(
                "get_default_country",
                SingleMap(
                    viewModel.shopRepository.api.getShopCountries()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                    MappingFunction(6, DefaultCountrySelector)
                ).subscribe(
                    ActionConsumer2(5, CountrySelectedHandler(viewModel)),
                    ActionConsumer2(8, DefaultCountryErrorHandler(viewModel))
                )
            )
        }

        // Runs in both branches and passes each emitted user to UserLoadedHandler.
        viewModel.putDisposable(
            "user",
            CurrentUser.userObservable
                .subscribe(ActionConsumer2(9, UserLoadedHandler(viewModel)))
        )
    }

    //region picker pop-up dialog fragments
    fun showCountryPicker(
        shouldShowCityAfterCountrySelection: Boolean,
        shouldShowDistrictAfterCitySelection: Boolean
    ) {
        // The selection is handed to the main thread through runOnMainThread, and the city picker
        // is chained only when the caller asked for it.
        CountryPickerFragment().apply {
            onCountrySelected = { country ->
                runOnMainThread(CountrySelectHandler(this@ShopAddAddressFragment, country))
                if (shouldShowCityAfterCountrySelection) {
                    showCityPicker(shouldShowDistrictAfterCitySelection)
                }
            }
            // The picker is shown disabled and in a loading state from the start.
            enabled.setValue(false)
            loading.setValue(true)
        }.show(childFragmentManager, "CountryPickerDialogFragment")
    }

    fun showCityPicker(shouldShowDistrictAfterCitySelection: Boolean) {
        // The selected country is passed to the city picker as a parcelable under "country". With
        // no country chosen yet, the country picker opens instead, set to continue to cities and
        // passing the district flag along.
        viewModel.selectedCountry
            .value
            ?.let { country ->
                CityPickerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("country", country)
                    }
                    onCitySelected = { city ->
                        runOnMainThread(CitySelectHandler(this@ShopAddAddressFragment, city))
                        if (shouldShowDistrictAfterCitySelection) {
                            showDistrictPicker()
                        }
                    }
                }.show(childFragmentManager, "ShopCityPickerDialogFragment")
            }
            ?: showCountryPicker(true, shouldShowDistrictAfterCitySelection)
    }

    fun showDistrictPicker() {
        // With no city chosen, this falls back to the city picker set to continue to districts.
        // From an empty form the flow is therefore country, then city, then district.
        viewModel.selectedCity
            .value
            ?.let { city ->
                DistrictPickerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("city", city)
                    }
                    onDistrictSelected = { district ->
                        runOnMainThread(DistrictSelectHandler(this@ShopAddAddressFragment, district))
                    }
                }.show(childFragmentManager, "ShopDistrictPickerDialogFragment")
            }
            ?: showCityPicker(true)
    }
    //endregion

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Back is not passed on to the dispatcher's default handling; saveAddress decides what
        // happens next. The callback is created enabled and nothing here disables it.
        override fun handleOnBackPressed() {
            viewModel.saveAddress()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered with the fragment as lifecycle owner, so the dispatcher only calls it while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
