/*
 * Binds a bottom-sheet country picker layout to a CountryPickerFragment: a close button, a search
 * field, a results list and a loading bar. Search text is pushed into the view model's queryInput.
 * The list and the loading bar follow countriesLiveData, which is observed at slot 0. Changes and
 * setVariable mark bits in mDirtyFlags, which executeBindings takes and clears before refreshing
 * only the affected views.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.shop.CountryPickerFragment
import se.velrivik.pitch.utils.setDivider
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setTextWatcher
import app.shop.CountryListViewModel
import app.binding.BindingConfig
import app.callback.ClickCallback
import app.callback.BindingTextListener

/**
 * Layout for shop country picker fragment that is displayed as a bottom sheet. It shows list of
 * country and allows searching for a specific country.
 */
class ShopPickerSheetBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ButtonBindingBase(root, 1, component), BindingTextListener.Listener, ClickCallback.Listener {

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    /**
     * Dirty bits: 0x1 countries LiveData, 0x2 fragment variable, 0x4 one-time setup, set only by
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val closeButton: AppCompatImageButton
    val searchInput: AppCompatEditText
    val resultsList: RecyclerView
    val loadingBar: ContentLoadingProgressBar

    /**
     * Reports search text changes to onTextChanged with id 2; the close button uses ClickCallback
     * id 1.
     */
    val searchWatcher: BindingTextListener

    // listeners
    // ---------
    val closeClickListener: ClickCallback

    /**
     * Takes the views from the bindings array by index, registers this binding on the root, and
     * requests the first full bind.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        closeButton = bindings[1] as AppCompatImageButton
        closeButton.setTag(null)
        searchInput = bindings[2] as AppCompatEditText
        searchInput.setTag(null)
        resultsList = bindings[3] as RecyclerView
        resultsList.setTag(null)
        loadingBar = bindings[4] as ContentLoadingProgressBar
        loadingBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        searchWatcher = BindingTextListener(this, 2)
        closeClickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Only slot 0, the countries LiveData, is observed; a change with fieldId 0 marks 0x1 and asks
     * for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * viewId is not checked because only the close button uses this callback; with no fragment
     * set, nothing happens.
     */
    override fun onClick(viewId: Int, view: View?) {
        // closes the bottom sheet
        (fragment as CountryPickerFragment?)?.dismiss()
    }


    /**
     * Accepts only id 61, marking 0x2 so both the countries list and the view binder are re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the layout's fragment variable
        if (61 == variableId) {
            fragment = variable as CountryPickerFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Mask 7 means any bit, so the list is re-read and re-registered on every pass. Mask 6 leaves
     * out 0x1. A countries update alone therefore refreshes the list and the loading bar but not
     * the view binder.
     */
    public override fun executeBindings() {
        var ViewModelCountriesLiveDataBoolean: Boolean = false
        var ViewModelCountriesLiveDataValue: List<*>? = null
        var viewBinder: BindingConfig? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment as CountryPickerFragment?
        if ((dirtyFlags and 7.toLong()) != 0L) {
            // read fragment.viewModel
            val viewModel: CountryListViewModel? = fragment?.viewModel
            // read fragment.viewModel.countriesLiveData
            val ViewModelCountriesLiveData = viewModel?.countriesLiveData
            updateLiveDataRegistration(0, ViewModelCountriesLiveData)
            // read fragment.viewModel.countriesLiveData.getValue()
            ViewModelCountriesLiveDataValue = ViewModelCountriesLiveData?.value
            // read fragment.viewModel.countriesLiveData.getValue() != null
            ViewModelCountriesLiveDataBoolean = ViewModelCountriesLiveDataValue != null
            // With no fragment, viewBinder stays null and the list is given a null binder.
            if ((dirtyFlags and 6.toLong()) != 0L && fragment != null) {
                // read fragment.viewBinder
                viewBinder = fragment.viewBinder
            }
        }
        // Wires the listeners and the list divider on a full bind only.
        if ((dirtyFlags and 4.toLong()) != 0L) {
            this.closeButton.setOnClickListener(closeClickListener)
            this.searchInput.setTextWatcher(searchWatcher)
            this.resultsList.setDivider(AppCompatResources.getDrawable(
                this.resultsList.context,
                R.drawable.bg_items_picker_divider))
        }
        if ((dirtyFlags and 7.toLong()) != 0L) {
            this.resultsList.setListItems(ViewModelCountriesLiveDataValue)
            // The loading bar receives whether a list value exists at all: null gives false, while
            // any list, even an empty one, gives true.
            this.loadingBar.setGoneState(ViewModelCountriesLiveDataBoolean)
        }
        if ((dirtyFlags and 6.toLong()) != 0L) {
            this.resultsList.setRecyclerItems(viewBinder, null)
        }
    }



    // methods
    // --------

    // region ViewDataBinding methods

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits with 0x4, which every mask includes, so the next pass
            // refreshes all views.
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // endregion

    // callbacks
    // ---------
    override fun onTextChanged(viewId: Int, s: CharSequence) {
        // viewId is ignored because only the search field uses this listener. While no fragment is
        // set, the typed text is dropped.
        val fragment = this.fragment as CountryPickerFragment?
        if (fragment != null) {
            val mViewModel = fragment.viewModel
            mViewModel.queryInput.onNext(s.toString())
        }
    }
}
