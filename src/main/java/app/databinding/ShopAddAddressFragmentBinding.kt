/*
 * Binds the add/edit shop address layout to a ShopAddAddressFragment and its AddressEditViewModel.
 * It keeps the text fields, error messages, picker areas, progress bar, verified label and window
 * insets in step with LiveData values. Each observed LiveData has a local id whose change handler
 * ORs one bit into dirtyFlags. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views whose masks match. Text watchers push edits back into the view model,
 * and click callbacks route taps to onClick, which opens pickers, asks for confirmation, or
 * validates the form and saves it on an IO thread.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.ajansnaber.goztepe.R as IntercomR
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.shop.UpdateShopAddress
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import se.velrivik.pitch.utils.DismissDialogListener
import se.velrivik.pitch.utils.setDropDownItems
import se.velrivik.pitch.utils.setEnabledState
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setVisibilityAnimated
import app.address.AddressEditViewModel
import app.address.AddressSaveErrorHandler
import app.address.AddressSaveSuccessHandler
import app.address.ResetAction
import app.binding2.TextViewBindings
import app.binding2.ViewBindingAdapters
import app.callback.ClickCallback
import app.dialogs.FragmentDialogListener
import app.confirmation.ConfirmationRequest

/**
 * The bindings array is indexed by the slot numbers from layout mapping, and the superclass views
 * are passed by slot; a slot can hold null, hence the nullable casts.
 */
class ShopAddAddressFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ShopAddAddressBinding(bindingComponent, root, bindings[5] as TextInputLayout?,
    bindings[7] as TextInputLayout?,
    bindings[24] as MaterialButton?,
    bindings[25] as MaterialButton?,
    bindings[14] as TextInputLayout?,
    bindings[11] as TextInputLayout?,
    bindings[17] as TextInputLayout?,
    bindings[20] as TextInputLayout?,
    bindings[16] as View?,
    bindings[13] as View?,
    bindings[19] as View?,
    bindings[22] as TextInputLayout?,
    bindings[27] as View?), ClickCallback.Listener {

    /**
     * Maps the inflated tree into 32 slots. Slots 26 to 31 are found by view id through
     * viewsWithIds; the lower slots come from the layout's binding tags.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewsWithIds)
    )

    /**
     * Inverse half of the two-way binding for emailEdit: the text goes into viewModel.cityQuery,
     * the same LiveData that executeBindings reads under local id 2 to fill emailEdit. Nothing is
     * written while the fragment or its viewModel is null.
     */
    val emailTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(emailEdit)
        this.fragment?.viewModel?.cityQuery?.value = text
    }
    /**
     * Writes cityEdit's text into viewModel.cityName, which executeBindings reads back under local
     * id 16.
     */
    val cityTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(cityEdit)
        this.fragment?.viewModel?.cityName?.setValue(text)
    }
    /**
     * Writes addressEdit's text into viewModel.addressLine, which is observed under local id 0,
     * the one field handled inline in onFieldChange.
     */
    val addressTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(addressEdit)
        this.fragment?.viewModel?.addressLine?.setValue(text)
    }
    /**
     * Writes zipCodeEdit's text into viewModel.zipCode, which is read back under local id 9.
     */
    val zipCodeTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(zipCodeEdit)
        this.fragment?.viewModel?.zipCode?.setValue(text)
    }
    /**
     * Writes fullNameEdit's text into viewModel.fullName, which is read back under local id 15 and
     * is checked for blankness by the save branch of onClick.
     */
    val fullNameTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(fullNameEdit)
        this.fragment?.viewModel?.fullName?.setValue(text)
    }
    /**
     * Writes phoneEdit's text into viewModel.mobilePhone, which is read back under local id 20.
     * The save branch parses and normalises this value.
     */
    val phoneTextListener = InverseBindingListener {
        val text = TextViewBindings.getTextString(phoneEdit)
        this.fragment?.viewModel?.mobilePhone?.setValue(text)
    }

    // One bit per observed LiveData (local field ids 0..25), 0x4000000 for the fragment
    // variable and 0x8000000 for the initial bind; higher bits track derived conditions.
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    val backButton: AppCompatImageButton
    val emailEdit: AppCompatEditText
    val countryEdit: AppCompatEditText
    val cityEdit: AppCompatAutoCompleteTextView
    val districtEdit: AppCompatAutoCompleteTextView
    val titleView: AppCompatTextView
    val addressEdit: AppCompatAutoCompleteTextView
    val zipCodeEdit: AppCompatEditText
    val closeButton: AppCompatImageButton
    val progressBar: ContentLoadingProgressBar
    val fullNameEdit: AppCompatEditText
    val phoneEdit: AppCompatEditText
    val emailVerifiedLabel: AppCompatTextView
    /**
     * Each callback pairs this listener with the source id that onClick switches on: 1 back, 2
     * close, 3 country, 4 city, 5 district, 6 delete, 7 save.
     */
    val closeClickCallback: ClickCallback
    val deleteClickCallback: ClickCallback
    val saveClickCallback: ClickCallback
    val countryClickCallback: ClickCallback
    val backClickCallback: ClickCallback
    val districtClickCallback: ClickCallback
    val cityClickCallback: ClickCallback

    /**
     * Clears the binding tags that mapBindings used to find each view, so they do not stay on the
     * views.
     */
    init {
        fullNameLayout.tag = null
        phoneLayout.tag = null
        deleteButton.tag = null
        saveButton.tag = null
        cityLayout.tag = null
        countryLayout.tag = null
        districtLayout.tag = null
        addressLayout.tag = null
        cityClickArea.tag = null
        countryClickArea.tag = null
        districtClickArea.tag = null
        zipCodeLayout.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        backButton = bindings[1] as AppCompatImageButton
        backButton.tag = null
        emailEdit = bindings[10] as AppCompatEditText
        emailEdit.tag = null
        countryEdit = bindings[12] as AppCompatEditText
        countryEdit.tag = null
        cityEdit = bindings[15] as AppCompatAutoCompleteTextView
        cityEdit.tag = null
        districtEdit = bindings[18] as AppCompatAutoCompleteTextView
        districtEdit.tag = null
        titleView = bindings[2] as AppCompatTextView
        titleView.tag = null
        addressEdit = bindings[21] as AppCompatAutoCompleteTextView
        addressEdit.tag = null
        zipCodeEdit = bindings[23] as AppCompatEditText
        zipCodeEdit.tag = null
        closeButton = bindings[3] as AppCompatImageButton
        closeButton.tag = null
        progressBar = bindings[4] as ContentLoadingProgressBar
        progressBar.tag = null
        fullNameEdit = bindings[6] as AppCompatEditText
        fullNameEdit.tag = null
        phoneEdit = bindings[8] as AppCompatEditText
        phoneEdit.tag = null
        emailVerifiedLabel = bindings[9] as AppCompatTextView
        emailVerifiedLabel.tag = null
        // Storing this binding on the root under R.id.dataBinding lets it be looked up later from
        // the root view.
        root.setTag(R.id.dataBinding, this)
        closeClickCallback = ClickCallback(this, 2)
        deleteClickCallback = ClickCallback(this, 6)
        saveClickCallback = ClickCallback(this, 7)
        countryClickCallback = ClickCallback(this, 3)
        backClickCallback = ClickCallback(this, 1)
        districtClickCallback = ClickCallback(this, 5)
        cityClickCallback = ClickCallback(this, 4)
        // Sets the initial-bind bit and schedules the first executeBindings. That pass also
        // attaches the click and text listeners, which no later pass reattaches.
        invalidateAll()
    }

    /**
     * Local id 18, viewModel.zipCodeQuery, whose value becomes addressLayout's error. As in every
     * onChange handler, only a fieldId of 0 marks a bit; any other id returns false, so no rebind
     * is requested.
     */
    fun onChangeAddressError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 24, viewModel.addressSuggestions; its bit 0x1000000 is the one mask bit, with
     * 0xc000000, that refreshes addressEdit's drop-down.
     */
    fun onChangeAddressSuggestions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 22, viewModel.isDictionaryEnabled. Bit 0x400000 is in both the dictionary mask and
     * countryFlags, so toggling it also re-evaluates whether the district field is enabled.
     */
    fun onChangeUseDictionaries(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 9, viewModel.zipCode, shown in zipCodeEdit.
     */
    fun onChangeZipCode(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    /**
     * Local id 7, viewModel.phoneQuery, whose value becomes zipCodeLayout's error.
     */
    fun onChangeZipCodeError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    /**
     * Local id 1, the fragment's bottomInset, which becomes the root layout's bottom padding.
     */
    fun onChangeBottomInset(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * The bits are copied and zeroed inside the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass. Each step is guarded by its own bit OR 0xc000000, meaning that the
     * field changed, a new fragment was set, or this is the first bind. Bits above 27 are set only
     * in the local flags and never reach dirtyFlags.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        // The fragment is read once, so every step in the pass works against the same fragment
        // even if setVariable runs meanwhile.
        val fragment = this.fragment
        // These defaults are what the views receive when the fragment or view model is null: zero
        // insets, null texts, lists and errors, and false for every flag.
        var bottomInset = 0
        var topInset = 0
        var viewModel: AddressEditViewModel? = null
        var address: String? = null
        var email: String? = null
        var backHidden = false
        var backEnabled = false
        var phoneError: String? = null
        var districtSuggestions: List<*>? = null
        var zipCodeError: String? = null
        var zipCode: String? = null
        var citySuggestions: List<*>? = null
        var cityError: String? = null
        var hasCountry = false
        var districtError: String? = null
        var isNewAddress = false
        var title: String? = null
        var countryName: String? = null
        var fullName: String? = null
        var city: String? = null
        var countryError: String? = null
        var addressError: String? = null
        var fullNameError: String? = null
        var phone: String? = null
        var useDictionariesLive: LiveData<Boolean>? = null
        var useDictionariesValue: Boolean? = null
        var manualInput = false
        var editable = false
        var districtDrawable: Drawable? = null
        var cityDrawable: Drawable? = null
        var district: String? = null
        var addressSuggestions: List<*>? = null
        var notLoading = false
        // 0xfdfffff covers bits 0..27 except bit 21, the user. CurrentUser.currentUserFlow does not depend on
        // the fragment and is handled after this block.
        if ((flags and 0xfdfffffL) != 0L) {
            // The insets come from the fragment itself, not the view model. That is why they are
            // read outside the view-model block and excluded from its mask.
            if ((flags and 0xc000002L) != 0L) {
                val bottomInsetLive = fragment?.bottomInset
                // updateLiveDataRegistration moves the observer for id 1 onto the current
                // LiveData, so a newly set fragment's inset is followed instead of the old one.
                updateLiveDataRegistration(1, bottomInsetLive)
                // safeUnbox turns a null inset into 0, giving zero padding.
                bottomInset = ViewDataBinding.safeUnbox(bottomInsetLive?.value)
            }
            if ((flags and 0xc000040L) != 0L) {
                val topInsetLive = fragment?.topInset
                updateLiveDataRegistration(6, topInsetLive)
                topInset = ViewDataBinding.safeUnbox(topInsetLive?.value)
            }
            // This mask leaves out bits 1 and 6, the insets, and bit 21, the user. A change to
            // only those skips every view-model read.
            if ((flags and 0xfdfffbdL) != 0L) {
                viewModel = fragment?.viewModel
                if ((flags and 0xc000001L) != 0L) {
                    val addressLive = viewModel?.addressLine
                    updateLiveDataRegistration(0, addressLive)
                    address = addressLive?.value
                }
                if ((flags and 0xc000004L) != 0L) {
                    val emailLive = viewModel?.cityQuery
                    updateLiveDataRegistration(2, emailLive)
                    email = emailLive?.value
                }
                if ((flags and 0xc000008L) != 0L) {
                    val backHiddenLive = viewModel?.isEditing
                    updateLiveDataRegistration(3, backHiddenLive)
                    // backHidden mirrors isEditing and backEnabled is its inverse. For example,
                    // isEditing true makes the back button unfocusable and click-disabled, and
                    // passes true to setVisibilityAnimated.
                    backHidden = ViewDataBinding.safeUnbox(backHiddenLive?.value)
                    backEnabled = ViewDataBinding.safeUnbox(!backHidden)
                }
                if ((flags and 0xc000010L) != 0L) {
                    val phoneErrorLive = viewModel?.isPaying
                    updateLiveDataRegistration(4, phoneErrorLive)
                    phoneError = phoneErrorLive?.value
                }
                if ((flags and 0xc000020L) != 0L) {
                    val districtSuggestionsLive = viewModel?.districtSuggestions
                    updateLiveDataRegistration(5, districtSuggestionsLive)
                    districtSuggestions = districtSuggestionsLive?.value
                }
                if ((flags and 0xc000080L) != 0L) {
                    val zipCodeErrorLive = viewModel?.phoneQuery
                    updateLiveDataRegistration(7, zipCodeErrorLive)
                    zipCodeError = zipCodeErrorLive?.value
                }
                if ((flags and 0xc000200L) != 0L) {
                    val zipCodeLive = viewModel?.zipCode
                    updateLiveDataRegistration(9, zipCodeLive)
                    zipCode = zipCodeLive?.value
                }
                if ((flags and 0xc000400L) != 0L) {
                    val citySuggestionsLive = viewModel?.citySuggestions
                    updateLiveDataRegistration(10, citySuggestionsLive)
                    citySuggestions = citySuggestionsLive?.value
                }
                if ((flags and 0xc000800L) != 0L) {
                    val cityErrorLive = viewModel?.districtQuery
                    updateLiveDataRegistration(11, cityErrorLive)
                    cityError = cityErrorLive?.value
                }
                // The mask covers selectedCity (bit 8), selectedCountry (bit 12),
                // isDictionaryEnabled (bit 22), the fragment and the initial bind, because all
                // three values feed the district enabled state. hasCountry only tests for a
                // non-null selection. Bit 31 records a present country and bit 30 an absent one,
                // for the steps below.
                val countryFlags = flags and 0xc401100L
                if (countryFlags != 0L) {
                    val selectedCountryLive = viewModel?.selectedCountry
                    updateLiveDataRegistration(12, selectedCountryLive)
                    hasCountry = selectedCountryLive?.value != null
                    if (countryFlags != 0L) {
                        flags = if (hasCountry) flags or 0x80000000L else flags or 0x40000000L
                    }
                }
                if ((flags and 0xc002000L) != 0L) {
                    val districtErrorLive = viewModel?.addressQuery
                    updateLiveDataRegistration(13, districtErrorLive)
                    districtError = districtErrorLive?.value
                }
                // viewModel.address is a plain property, not LiveData, so the title and the delete
                // button refresh only when the fragment is set or on the first bind. A null
                // address selects the add-address title, and true is passed to
                // deleteButton.setGoneState.
                val addressFlags = flags and 0xc000000L
                if (addressFlags != 0L) {
                    isNewAddress = viewModel?.address == null
                    if (addressFlags != 0L) {
                        flags = flags or if (isNewAddress) 0x20000000000L else 0x10000000000L
                    }
                    title = if (isNewAddress) {
                        titleView.resources.getString(R.string.shop_cart_add_address)
                    } else {
                        titleView.resources.getString(R.string.shop_cart_edit_address)
                    }
                }
                if ((flags and 0xc004000L) != 0L) {
                    val countryNameLive = viewModel?.countryName
                    updateLiveDataRegistration(14, countryNameLive)
                    countryName = countryNameLive?.value
                }
                if ((flags and 0xc008000L) != 0L) {
                    val fullNameLive = viewModel?.fullName
                    updateLiveDataRegistration(15, fullNameLive)
                    fullName = fullNameLive?.value
                }
                if ((flags and 0xc010000L) != 0L) {
                    val cityLive = viewModel?.cityName
                    updateLiveDataRegistration(16, cityLive)
                    city = cityLive?.value
                }
                if ((flags and 0xc020000L) != 0L) {
                    val countryErrorLive = viewModel?.countryQuery
                    updateLiveDataRegistration(17, countryErrorLive)
                    countryError = countryErrorLive?.value
                }
                if ((flags and 0xc040000L) != 0L) {
                    val addressErrorLive = viewModel?.zipCodeQuery
                    updateLiveDataRegistration(18, addressErrorLive)
                    addressError = addressErrorLive?.value
                }
                if ((flags and 0xc080000L) != 0L) {
                    val fullNameErrorLive = viewModel?.isLoading
                    updateLiveDataRegistration(19, fullNameErrorLive)
                    fullNameError = fullNameErrorLive?.value
                }
                if ((flags and 0xc100000L) != 0L) {
                    val phoneLive = viewModel?.mobilePhone
                    updateLiveDataRegistration(20, phoneLive)
                    phone = phoneLive?.value
                }
                // Runs on a dictionary change, a fragment change or the first bind. A null setting
                // unboxes to false, which means manual input. With dictionaries on, both fields
                // get the arrow drawable and editable is false. With dictionaries off, they get
                // the placeholder drawable and can take focus for typing.
                val dictionaryFlags = flags and 0xc400000L
                if (dictionaryFlags != 0L) {
                    useDictionariesLive = viewModel?.isDictionaryEnabled
                    updateLiveDataRegistration(22, useDictionariesLive)
                    useDictionariesValue = useDictionariesLive?.value
                    val useDictionaries = ViewDataBinding.safeUnbox(useDictionariesValue)
                    if (dictionaryFlags != 0L) {
                        flags = if (useDictionaries) {
                            flags or 0x200000000L or 0x800000000L
                        } else {
                            flags or 0x100000000L or 0x400000000L
                        }
                    }
                    manualInput = !useDictionaries
                    districtDrawable = AppCompatResources.getDrawable(
                        districtEdit.context,
                        if (useDictionaries) R.drawable.ic_arrow_down_main_disableable else R.drawable.ic_placeholder
                    )
                    cityDrawable = AppCompatResources.getDrawable(
                        cityEdit.context,
                        if (useDictionaries) R.drawable.ic_arrow_down_main_disableable else R.drawable.ic_placeholder
                    )
                    // With a country present, bit 29 marks manual input and bit 28 marks
                    // dictionary input. Only bit 28 makes the district depend on a selected city
                    // below.
                    if ((flags and 0x80000000L) != 0L) {
                        flags = if (manualInput) flags or 0x20000000L else flags or 0x10000000L
                    }
                    editable = ViewDataBinding.safeUnbox(manualInput)
                }
                if ((flags and 0xc800000L) != 0L) {
                    val districtLive = viewModel?.districtName
                    updateLiveDataRegistration(23, districtLive)
                    district = districtLive?.value
                }
                // The mask is bits 24, 26 and 27, so only the address suggestions, a new fragment
                // or the first bind refresh the drop-down.
                if ((flags and 0xd000000L) != 0L) {
                    val addressSuggestionsLive = viewModel?.addressSuggestions
                    updateLiveDataRegistration(24, addressSuggestionsLive)
                    addressSuggestions = addressSuggestionsLive?.value
                }
                if ((flags and 0xe000000L) != 0L) {
                    val loadingLive = viewModel?.isDeleting
                    updateLiveDataRegistration(25, loadingLive)
                    // A null isDeleting unboxes to false, so notLoading is true. isDeleting true
                    // gives notLoading false, which is passed to progressBar.setGoneState.
                    notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loadingLive?.value))
                }
            }
        }
        // userFlags is bit 21 plus the initial bind, without the fragment bit, because the user
        // LiveData is reached through CurrentUser and not through the fragment.
        val userFlags = flags and 0x8200000L
        var verifiedText: String? = null
        var verifiedBackground: Drawable? = null
        if (userFlags != 0L) {
            val userLive = CurrentUser.currentUserFlow
            updateLiveDataRegistration(21, userLive)
            val user = userLive?.value
            // A null user or a null isEmailConfirmed unboxes to false, so the label falls back to
            // the unverified text and background.
            val emailConfirmed = ViewDataBinding.safeUnbox(user?.isEmailConfirmed)
            if (userFlags != 0L) {
                flags = if (emailConfirmed) {
                    flags or 0x2000000000L or 0x8000000000L
                } else {
                    flags or 0x1000000000L or 0x4000000000L
                }
            }
            verifiedText = if (emailConfirmed) {
                emailVerifiedLabel.resources.getString(R.string.verified)
            } else {
                emailVerifiedLabel.resources.getString(R.string.unverified)
            }
            verifiedBackground = AppCompatResources.getDrawable(
                emailVerifiedLabel.context,
                if (emailConfirmed) R.drawable.bg_verified_label else R.drawable.bg_unverified_label
            )
        }
        // A pass started only by selectedCity or selectedCountry skips the dictionary block, yet
        // bit 31 may be set. This block then reads isDictionaryEnabled itself and keeps its
        // registration under id 22, so manualInput and bits 28 and 29 are always decided when a
        // country is present.
        if ((flags and 0x80000000L) != 0L) {
            if (fragment != null) {
                viewModel = fragment.viewModel
            }
            if (viewModel != null) {
                useDictionariesLive = viewModel.isDictionaryEnabled
            }
            updateLiveDataRegistration(22, useDictionariesLive)
            val useDictionaries = ViewDataBinding.safeUnbox(
                if (useDictionariesLive != null) useDictionariesLive.value else useDictionariesValue
            )
            if ((flags and 0xc400000L) != 0L) {
                flags = if (useDictionaries) {
                    flags or 0x200000000L or 0x800000000L
                } else {
                    flags or 0x100000000L or 0x400000000L
                }
            }
            manualInput = !useDictionaries
            if ((flags and 0x80000000L) != 0L) {
                flags = if (manualInput) flags or 0x20000000L else flags or 0x10000000L
            }
        }
        // The result of these steps is districtEnabled = hasCountry and (manual input or a city is
        // selected). selectedCity is observed only when bit 28 is set. For example, with a
        // country, dictionaries on and no city, the result is false; with dictionaries off, it is
        // true.
        var districtEnabled: Boolean
        if ((flags and 0x10000000L) != 0L) {
            val selectedCityLive = viewModel?.selectedCity
            updateLiveDataRegistration(8, selectedCityLive)
            districtEnabled = selectedCityLive?.value != null
        } else {
            districtEnabled = false
        }
        if ((flags and 0x80000000L) != 0L) {
            if (manualInput) {
                districtEnabled = true
            }
        } else {
            districtEnabled = false
        }
        val districtFlags = flags and 0xc401100L
        // This is a final guard. When nothing in the country mask changed, districtEnabled stays
        // false, but the district views are updated only under that same mask, so the value is not
        // applied.
        if (districtFlags == 0L || !hasCountry) {
            districtEnabled = false
        }
        if ((flags and 0xc080000L) != 0L) {
            fullNameLayout.error = fullNameError
        }
        if ((flags and 0xc000010L) != 0L) {
            phoneLayout.error = phoneError
        }
        // The title and delete visibility share the mask that covers only a new fragment or the
        // first bind, matching how isNewAddress is computed.
        if ((flags and 0xc000000L) != 0L) {
            deleteButton.setGoneState(isNewAddress)
            TextViewBindings.setTextIfChanged(titleView, title)
        }
        // Runs only on the first pass after invalidateAll, so the listeners are attached once. The
        // back button is excluded because its click depends on isEditing and is wired in the block
        // further down.
        if ((flags and 0x8000000L) != 0L) {
            deleteButton.setOnClickListener(deleteClickCallback)
            saveButton.setOnClickListener(saveClickCallback)
            cityClickArea.setOnClickListener(cityClickCallback)
            countryClickArea.setOnClickListener(countryClickCallback)
            districtClickArea.setOnClickListener(districtClickCallback)
            TextViewBindings.setTextWatcher(emailEdit, emailTextListener)
            TextViewBindings.setTextWatcher(cityEdit, cityTextListener)
            TextViewBindings.setTextWatcher(addressEdit, addressTextListener)
            TextViewBindings.setTextWatcher(zipCodeEdit, zipCodeTextListener)
            closeButton.setOnClickListener(closeClickCallback)
            TextViewBindings.setTextWatcher(fullNameEdit, fullNameTextListener)
            TextViewBindings.setTextWatcher(phoneEdit, phoneTextListener)
        }
        // The city field is enabled exactly when a country is selected, and it is refreshed when
        // the country selection changes.
        if ((flags and 0xc001000L) != 0L) {
            cityLayout.setEnabledState(hasCountry)
            cityEdit.setEnabledState(hasCountry)
        }
        if ((flags and 0xc000800L) != 0L) {
            cityLayout.error = cityError
        }
        if ((flags and 0xc020000L) != 0L) {
            countryLayout.error = countryError
        }
        // districtEnabled is applied only when the country, city or dictionary bits changed, which
        // are the inputs that decide it.
        if (districtFlags != 0L) {
            districtLayout.setEnabledState(districtEnabled)
            districtEdit.setEnabledState(districtEnabled)
        }
        if ((flags and 0xc002000L) != 0L) {
            districtLayout.error = districtError
        }
        if ((flags and 0xc040000L) != 0L) {
            addressLayout.error = addressError
        }
        // Passes editable to setGoneState for the city and district click areas and uses it for
        // the fields' focusability. Manual input therefore makes the fields typable, and
        // dictionary input leaves them to the pickers opened through the click areas.
        if ((flags and 0xc400000L) != 0L) {
            cityClickArea.setGoneState(editable)
            districtClickArea.setGoneState(editable)
            cityEdit.isFocusable = editable
            cityEdit.isFocusableInTouchMode = editable
            cityEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, cityDrawable, null)
            districtEdit.isFocusable = editable
            districtEdit.isFocusableInTouchMode = editable
            districtEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, districtDrawable, null)
        }
        if ((flags and 0xc000080L) != 0L) {
            zipCodeLayout.error = zipCodeError
        }
        // Insets are converted to float for the padding adapters; a null fragment gives 0 padding.
        if ((flags and 0xc000002L) != 0L) {
            ViewBindingAdapters.setPaddingBottom(rootLayout, bottomInset.toFloat())
        }
        if ((flags and 0xc000040L) != 0L) {
            ViewBindingAdapters.setPaddingTop(rootLayout, topInset.toFloat())
        }
        if ((flags and 0xc000008L) != 0L) {
            backButton.isFocusable = backEnabled
            // The click callback is set together with backEnabled, so the back tap is wired only
            // while isEditing is false.
            ViewBindingAdapters.setOnClick(backButton, backClickCallback, backEnabled)
            backButton.setVisibilityAnimated(backHidden, false)
        }
        if ((flags and 0xc000004L) != 0L) {
            TextViewBindings.setTextIfChanged(emailEdit, email)
        }
        if ((flags and 0xc004000L) != 0L) {
            TextViewBindings.setTextIfChanged(countryEdit, countryName)
        }
        if ((flags and 0xc010000L) != 0L) {
            TextViewBindings.setTextIfChanged(cityEdit, city)
        }
        if ((flags and 0xc000400L) != 0L) {
            // The suggestion lists are typed List<*> and are cast unchecked to List<String>?; a
            // null list is passed through as null.
            cityEdit.setDropDownItems(citySuggestions as List<String>?)
        }
        if ((flags and 0xc800000L) != 0L) {
            TextViewBindings.setTextIfChanged(districtEdit, district)
        }
        if ((flags and 0xc000020L) != 0L) {
            districtEdit.setDropDownItems(districtSuggestions as List<String>?)
        }
        if ((flags and 0xc000001L) != 0L) {
            TextViewBindings.setTextIfChanged(addressEdit, address)
        }
        if ((flags and 0xd000000L) != 0L) {
            addressEdit.setDropDownItems(addressSuggestions as List<String>?)
        }
        if ((flags and 0xc000200L) != 0L) {
            TextViewBindings.setTextIfChanged(zipCodeEdit, zipCode)
        }
        if ((flags and 0xe000000L) != 0L) {
            progressBar.setGoneState(notLoading)
        }
        if ((flags and 0xc008000L) != 0L) {
            TextViewBindings.setTextIfChanged(fullNameEdit, fullName)
        }
        if ((flags and 0xc100000L) != 0L) {
            TextViewBindings.setTextIfChanged(phoneEdit, phone)
        }
        // Refreshes the label's background and text, both chosen from isEmailConfirmed in the user
        // block.
        if ((flags and 0x8200000L) != 0L) {
            emailVerifiedLabel.background = verifiedBackground
            TextViewBindings.setTextIfChanged(emailVerifiedLabel, verifiedText)
        }
    }

    /**
     * Reports true while any change bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns the flags instead of ORing them. Bit 27 is in every mask, including userFlags, so
     * one full pass covers any bits this overwrites.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8000000L
        }
        requestRebind()
    }

    /**
     * Dispatches on the local id given to updateLiveDataRegistration in executeBindings; id 0,
     * addressLine, is handled inline with bit 1. Returning true makes the base binding schedule a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeBottomInset(fieldId)
            2 -> onChangeEmail(fieldId)
            3 -> onChangeBackHidden(fieldId)
            4 -> onChangePhoneError(fieldId)
            5 -> onChangeDistrictSuggestions(fieldId)
            6 -> onChangeTopInset(fieldId)
            7 -> onChangeZipCodeError(fieldId)
            8 -> onChangeSelectedCity(fieldId)
            9 -> onChangeZipCode(fieldId)
            10 -> onChangeCitySuggestions(fieldId)
            11 -> onChangeCityError(fieldId)
            12 -> onChangeSelectedCountry(fieldId)
            13 -> onChangeDistrictError(fieldId)
            14 -> onChangeCountryName(fieldId)
            15 -> onChangeFullName(fieldId)
            16 -> onChangeCity(fieldId)
            17 -> onChangeCountryError(fieldId)
            18 -> onChangeAddressError(fieldId)
            19 -> onChangeFullNameError(fieldId)
            20 -> onChangePhone(fieldId)
            21 -> onChangeUser(fieldId)
            22 -> onChangeUseDictionaries(fieldId)
            23 -> onChangeDistrict(fieldId)
            24 -> onChangeAddressSuggestions(fieldId)
            25 -> onChangeLoading(fieldId)
            else -> false
        }
    }

    /**
     * Every branch does nothing while the fragment is null, so taps before setVariable are
     * ignored.
     */
    override fun onClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.viewModel.saveAddress()
                }
            }
            // Unsaved changes lead to a ConfirmationRequest wrapping a ResetAction, leaving the
            // reset to whoever handles the request. Otherwise saveFailedEvent is posted null and
            // the form is cleared at once.
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    if (viewModel.hasUnsavedChanges()) {
                        viewModel.confirmationRequest.postValue(ConfirmationRequest(ResetAction(viewModel)))
                    } else {
                        viewModel.saveFailedEvent.postValue(null)
                        viewModel.clearForm()
                    }
                }
            }
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.showCountryPicker(false, false)
                }
            }
            4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.showCityPicker(false)
                }
            }
            5 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    fragment.showDistrictPicker()
                }
            }
            // Any dialog held in fragment.appCompatDelegate is dismissed first, and the new dialog
            // is stored back afterwards. At most one dialog stays tracked, and null is stored when
            // the fragment has no context. The delete button's listener is given the fragment and
            // the id 1.
            6 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val title = fragment.getString(R.string.shop_cart_delete_address_are_you_sure)
                    fragment.appCompatDelegate?.dismiss()
                    var dialog: AlertDialog? = null
                    val context = fragment.context
                    if (context != null) {
                        val builder = MaterialAlertDialogBuilder(context)
                        if (title != null) {
                            builder.setTitle(title)
                        }
                        val closeText = context.getString(R.string.close)
                        builder.setPositiveButton(closeText, DismissDialogListener)
                        builder.setPositiveButton(R.string.delete, FragmentDialogListener(fragment, 1))
                        builder.setNegativeButton(R.string.cancel, DismissDialogListener)
                        dialog = builder.show()
                    }
                    fragment.appCompatDelegate = dialog
                }
            }
            // isDeleting is posted true before validating, which drives the progress bar. Because
            // every check posts either an error or null, messages from an earlier attempt are
            // cleared.
            7 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val viewModel = fragment.viewModel
                    val isLoading = viewModel.isDeleting
                    isLoading.postValue(true)
                    val fullName = viewModel.fullName.value ?: ""
                    val phone = viewModel.mobilePhone.value ?: ""
                    val country = viewModel.selectedCountry.value
                    val city = viewModel.selectedCity.value
                    val district = viewModel.selectedDistrict.value
                    val address = viewModel.addressLine.value ?: ""
                    val zipCode = viewModel.zipCode.value ?: ""
                    var isValid: Boolean
                    val fullNameError = viewModel.isLoading
                    // The full-name check is the first to set isValid. Each later check can only
                    // lower it, so one failure keeps the whole form invalid.
                    if (fullName.isBlank()) {
                        fullNameError.postValue(viewModel.resources.getString(R.string.shop_cart_full_name_empty_error))
                        isValid = false
                    } else {
                        fullNameError.postValue(null)
                        isValid = true
                    }
                    val phoneError = viewModel.isPaying
                    if (phone.isBlank()) {
                        phoneError.postValue(viewModel.resources.getString(R.string.shop_cart_phone_empty_error))
                        isValid = false
                    } else {
                        val phoneNumberUtil = viewModel.phoneUtil
                        // Parsing is attempted only for input longer than three characters, using
                        // the default locale's country as the region. runCatching turns a parse
                        // exception into null, which then gives the incorrect-phone error. For
                        // example, "123" is never parsed and is rejected.
                        val parsedPhone = if (phone.length > 3) {
                            runCatching { phoneNumberUtil.parse(phone, Locale.getDefault().country) }.getOrNull()
                        } else {
                            null
                        }
                        if (parsedPhone != null && phoneNumberUtil.isValidNumber(parsedPhone)) {
                            phoneError.postValue(null)
                        } else {
                            phoneError.postValue(viewModel.resources.getString(R.string.shop_cart_phone_incorrect_error))
                            isValid = false
                        }
                    }
                    val countryError = viewModel.countryQuery
                    if (country == null) {
                        countryError.postValue(viewModel.resources.getString(R.string.shop_cart_country_empty_error))
                        isValid = false
                    } else {
                        countryError.postValue(null)
                    }
                    val cityError = viewModel.districtQuery
                    // The city text is required unless the country uses dictionaries and no city
                    // is selected, in which case the city error is set outright. For example, a
                    // country without dictionaries and the text "Ankara" passes, while a
                    // dictionary country with no selected city fails even with text.
                    if (country == null || !country.useDictionaries || city != null) {
                        val cityText: CharSequence? = viewModel.cityName.value
                        if (cityText != null && !cityText.isBlank()) {
                            cityError.postValue(null)
                        } else {
                            cityError.postValue(viewModel.resources.getString(R.string.shop_cart_city_empty_error))
                            isValid = false
                        }
                    } else {
                        cityError.postValue(viewModel.resources.getString(R.string.shop_cart_city_empty_error))
                        isValid = false
                    }
                    val districtError = viewModel.addressQuery
                    // A district is required only for a selected country that uses dictionaries.
                    // In every other case the district error is cleared.
                    if (country != null && country.useDictionaries && district == null) {
                        districtError.postValue(viewModel.resources.getString(R.string.shop_cart_district_empty_error))
                        isValid = false
                    } else {
                        districtError.postValue(null)
                    }
                    val addressError = viewModel.zipCodeQuery
                    if (address.isBlank()) {
                        addressError.postValue(viewModel.resources.getString(R.string.shop_cart_address_empty_error))
                        isValid = false
                    } else {
                        addressError.postValue(null)
                    }
                    val zipCodeError = viewModel.phoneQuery
                    if (zipCode.isBlank()) {
                        zipCodeError.postValue(viewModel.resources.getString(R.string.shop_cart_zip_code_empty_error))
                        isValid = false
                    } else {
                        zipCodeError.postValue(null)
                    }
                    // The request is rebuilt from fresh LiveData reads. When no country or city is
                    // selected, the country id falls back to -1 and the city id is left null.
                    if (isValid) {
                        val repository = viewModel.shopRepository
                        val addressId = viewModel.address?.id
                        val name = viewModel.fullName.value ?: ""
                        // Keep only digits, preserving a leading "+"
                        val phoneNumber = viewModel.mobilePhone.value?.let {
                            val digits = Regex("[^0-9]").replace(it, "")
                            // For example, "+1 (234) 567" becomes "+1234567" and "(234) 567"
                            // becomes "234567". A leading "+" is kept only if it is the very first
                            // character.
                            if (it.startsWith("+")) "+$digits" else digits
                        } ?: ""
                        val countryId = viewModel.selectedCountry.value?.id ?: -1
                        val countryName = viewModel.countryName.value ?: ""
                        val cityId = viewModel.selectedCity.value?.id
                        val cityName = viewModel.cityName.value ?: ""
                        val districtId = viewModel.selectedDistrict.value?.id
                        val districtName = viewModel.districtName.value
                        val addressLine = viewModel.addressLine.value
                        val postalCode = viewModel.zipCode.value ?: ""
                        val request = UpdateShopAddress(name, phoneNumber, countryId, countryName, cityId, cityName,
                            districtId, districtName, addressLine, postalCode)
                        val api = repository.api
                        // A null address id means a new address, so addShopAddress is called;
                        // otherwise updateShopAddress is called for that id. The request runs on
                        // the IO scheduler, and results are delivered on the main thread.
                        val save = (if (addressId == null) api.addShopAddress(request) else api.updateShopAddress(addressId, request))
                            .subscribeOn(Schedulers.io())
                        // The subscription goes to viewModel.putDisposable under the key
                        // "save_address". Its outcome goes to the error and success handlers,
                        // which are given the view model.
                        viewModel.putDisposable(
                            "save_address",
                            save.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                                AddressSaveErrorHandler(viewModel),
                                AddressSaveSuccessHandler(viewModel)
                            )
                        )
                        // Returning here leaves isDeleting true while the request is in flight;
                        // this code does not reset it.
                        return
                    }
                    // When validation fails, the progress bar is turned off again; the error
                    // messages posted above stay shown.
                    isLoading.postValue(false)
                }
            }
            else -> {
            }
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        // 61 is the id of the "fragment" binding variable
        if (61 == variableId) {
            // Any other non-null type throws ClassCastException here. Null clears the fragment, so
            // the next pass binds defaults.
            fragment = value as ShopAddAddressFragment?
            synchronized(this) {
                // Bit 26 is part of nearly every mask, so the next pass re-reads all fragment and
                // view-model values and re-registers their observers.
                dirtyFlags = dirtyFlags or 0x4000000L
            }
            notifyPropertyChanged(61)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Local id 21, the current user; its bit 0x200000 is excluded from the view-model mask and
     * drives only the verified label.
     */
    fun onChangeUser(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 6, the fragment's topInset, which becomes the root layout's top padding.
     */
    fun onChangeTopInset(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Local id 8, viewModel.selectedCity. It is registered only while a country is present with
     * dictionaries on, and its bit is in countryFlags, so a city pick re-evaluates the district
     * field.
     */
    fun onChangeSelectedCity(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * Local id 11, viewModel.districtQuery, whose value becomes cityLayout's error.
     */
    fun onChangeCityError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    /**
     * Local id 16, viewModel.cityName, shown in cityEdit.
     */
    fun onChangeCity(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 10, viewModel.citySuggestions, the drop-down items for cityEdit.
     */
    fun onChangeCitySuggestions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    /**
     * Local id 12, viewModel.selectedCountry; its bit is in countryFlags and in the mask that
     * enables the city field.
     */
    fun onChangeSelectedCountry(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 17, viewModel.countryQuery, whose value becomes countryLayout's error.
     */
    fun onChangeCountryError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 14, viewModel.countryName, shown in countryEdit.
     */
    fun onChangeCountryName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 13, viewModel.addressQuery, whose value becomes districtLayout's error.
     */
    fun onChangeDistrictError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 23, viewModel.districtName, shown in districtEdit.
     */
    fun onChangeDistrict(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 5, viewModel.districtSuggestions, the drop-down items for districtEdit.
     */
    fun onChangeDistrictSuggestions(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Local id 2, viewModel.cityQuery, shown in emailEdit.
     */
    fun onChangeEmail(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Local id 15, viewModel.fullName, shown in fullNameEdit.
     */
    fun onChangeFullName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 19, viewModel.isLoading, whose value becomes fullNameLayout's error.
     */
    fun onChangeFullNameError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 3, viewModel.isEditing, which decides the back button's visibility, focus and
     * click.
     */
    fun onChangeBackHidden(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Local id 25, viewModel.isDeleting, which drives the progress bar and is set by the save
     * branch of onClick.
     */
    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2000000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 20, viewModel.mobilePhone, shown in phoneEdit.
     */
    fun onChangePhone(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100000L
                return true
            }
        }
        return false
    }

    /**
     * Local id 4, viewModel.isPaying, whose value becomes phoneLayout's error.
     */
    fun onChangePhoneError(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        /**
         * Maps the ids of views that have no binding expressions to slots 26 to 31, so mapBindings
         * can place them in the array after the tagged views.
         */
        init {
            viewsWithIds.put(IntercomR.id.toolbar, 26)
            viewsWithIds.put(IntercomR.id.toolbar_divider, 27)
            viewsWithIds.put(R.id.address_scroll, 28)
            viewsWithIds.put(R.id.guide_line_center, 29)
            viewsWithIds.put(R.id.address_email_inputLayout, 30)
            viewsWithIds.put(R.id.address_email_hint, 31)
        }
    }
}
