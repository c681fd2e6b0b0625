package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop2.ShopAddAddressDiscardDialogHandler
import app.shop2.ShopAddAddressFragmentArgs
import app.shop2.ShopAddAddressVoidHandler
import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import databinding.FragmentShopAddAddressBinding
import app.livedata.single.SingleLiveEvent
import app.feed2.ActionConsumer
import rxadapters.DelegatingConsumer
import rxadapters.RxFunctionAdapter
import app.feed2.ForwardingConsumerB
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.ui.fragment.shop.CityPickerFragment
import se.velrivik.pitch.ui.fragment.shop.CountryPickerFragment
import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeLiveData
import se.velrivik.pitch.utils.runOnMainThread
import app.address.AddressEditViewModel
import app.address.CountrySelectedHandler
import app.address.DefaultCountryErrorHandler
import app.address.DefaultCountrySelector
import app.address.UserLoadedHandler

class ShopAddAddressFragment : BaseBindingFragment<FragmentShopAddAddressBinding>(R.layout.fragment_shop_add_address) {

    class AddressEventsViewModel(app: Application) : AndroidViewModel(app) {
        val clearedEvent = SingleLiveEvent<Unit>()
        val failedEvent = SingleLiveEvent<Unit>()
        val doneEvent = SingleLiveEvent<Unit>()
    }

    override val isBackEnabled = true

    override val instanceVariableId = 61

    val viewModel: AddressEditViewModel by viewModels()

    /**
     * Activity-scoped, so these events outlive this fragment and reach other screens in the same
     * activity.
     */
    val eventsViewModel by activityViewModels<AddressEventsViewModel>()

    private val addAddressArgs by navArgs<ShopAddAddressFragmentArgs>()

    override fun onBindingCreated(binding: FragmentShopAddAddressBinding, savedInstanceState: Bundle?) {
        observeLiveData(viewModel.voidEvent, this, ShopAddAddressVoidHandler(this))
        observeLiveData(viewModel.discardDialogEvent, this, ShopAddAddressDiscardDialogHandler(this))
        observeLiveData(viewModel.doneEvent, this, AddAddressDoneHandler(this))
        observeLiveData(viewModel.clearEvent, this, AddAddressClearHandler(this))
        observeLiveData(viewModel.failEvent, this, AddAddressFailHandler(this))

        viewModel.checkoutAddressData = addAddressArgs.initialAddress
        viewModel.isFirstAddressAdding.setValue(addAddressArgs.isFirstAddressAdding)

        // postValue hands the values to the main thread later, so these fields are not yet set
        // when this method returns. isFirstAddressAdding above uses setValue and is set at once.
        viewModel.checkoutAddressData?.let { data ->
            viewModel.fullName.postValue(data.fullName)
            viewModel.mobilePhone.postValue(data.mobilePhone)

            val country = Address.Country(
                data.countryId,
                data.countryName,
                data.useDictionaries ?: false
            )
            viewModel.country.postValue(country)
            // useDictionaries picks the mode: true restores city and district as picked objects,
            // false restores them as free-text names.
            if (country.useDictionaries) {
                val city = Address.City(
                    data.cityId ?: 1,
                    data.cityName,
                    country.id,
                    country.name
                )
                viewModel.city.postValue(city)

                // The district carries the city's and country's ids and names, so it stays tied to
                // the city and country restored above.
                val district = Address.District(
                    data.districtId ?: -1,
                    data.districtName ?: "",
                    city.id,
                    city.name,
                    country.id,
                    country.name
                )
                viewModel.district.postValue(district)
            } else {
                viewModel.cityName.postValue(data.cityName)
                viewModel.districtName.postValue(data.districtName)
            }

            viewModel.address.postValue(data.address)
            viewModel.zipCode.postValue(data.zipCode)
        } ?: run {
            viewModel.addDisposable(
                "get_default_country",
                pw.p_2(
                    viewModel.repository.service.getDefaultCountry()
                        .n(qx.a_2.c)
                        .j(dw.a_2.a()),
                    RxFunctionAdapter(6, DefaultCountrySelector)
                ).l(
                    ForwardingConsumerB(5, CountrySelectedHandler(viewModel)),
                    DelegatingConsumer(8, DefaultCountryErrorHandler(viewModel))
                )
            )
        }

        // The user subscription is registered on both paths, with or without an initial address.
        viewModel.addDisposable(
            "user",
            CurrentUser.userObservable
                .x(ActionConsumer(9, UserLoadedHandler(viewModel)))
        )
    }

    //region picker pop-up dialog fragments
    fun showCountryPicker(
        shouldShowCityAfterCountrySelection: Boolean,
        shouldShowDistrictAfterCitySelection: Boolean
    ) {
        CountryPickerFragment().apply {
            // Each selection is applied on the main thread before the next picker in the chain
            // opens.
            onCountrySelected = { country ->
                runOnMainThread(CountrySelectHandler(this@ShopAddAddressFragment, country))
                if (shouldShowCityAfterCountrySelection) {
                    showCityPicker(shouldShowDistrictAfterCitySelection)
                }
            }
            // The country picker opens disabled and loading until its list arrives.
            enabled.setValue(false)
            loading.setValue(true)
        }.show(childFragmentManager, "CountryPickerDialogFragment")
    }

    /**
     * With no country chosen yet, the country picker opens first. Passing true makes a country
     * selection go on to this city picker.
     */
    fun showCityPicker(shouldShowDistrictAfterCitySelection: Boolean) {
        viewModel.country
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

    /**
     * With no city chosen yet, the city picker opens first and chains on to the district picker
     * once a city is picked.
     */
    fun showDistrictPicker() {
        viewModel.city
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
        // Back saves the address instead of simply leaving the screen.
        override fun handleOnBackPressed() {
            viewModel.saveAddress()
        }
    }

    override fun onStart() {
        super.onStart()
        // Bound to this fragment's lifecycle, the callback only handles back while the fragment is
        // started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
