/*
 * Binds the country search sheet to its dialog fragment. The fragment's countries LiveData fills
 * the results list and its adapter configures the list. Text typed in the search field is pushed
 * to the fragment's query subject, and the button dismisses the dialog. The fragment variable, the
 * observed countries LiveData and invalidation each set a bit in mDirtyFlags; executeBindings
 * takes and clears those bits under the lock and updates only the views they cover, with the
 * loading indicator's gone state following whether a non-empty list has arrived.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingConfig
import app.callback.BindingTextListener
import app.callback.ClickListener
import app.ui.handlers.CountryPickerDialogFragment as SearchCountriesDialogFragment
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setTextWatcher

class SearchSheetBinding : ButtonBindingBase, ClickListener.ClickHandler, BindingTextListener.Listener {
    // 0x1: countries changed, 0x2: fragment changed, 0x4: full rebind
    var mDirtyFlags = -1L

    val searchField: AppCompatEditText

    val submitButton: MaterialButton

    val resultsList: RecyclerView

    val loadingIndicator: ContentLoadingProgressBar

    val mCallback2: ClickListener

    val mTextWatcher: BindingTextListener

    /**
     * Public entry point; passes 1 to the base class as observableFieldId.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, 1)

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        observableFieldId: Int
    ) : super(
        root,
        observableFieldId,
        bindingComponent
    ) {
        // Five slots with no includes and no id map, read in the order root, search field, button,
        // results list and loading indicator.
        val bindings = ViewDataBinding.mapBindings(
            bindingComponent,
            root as View,
            5,
            null as ViewDataBinding.IncludedLayouts?,
            null as SparseIntArray?
        )
        val linearLayoutSearchSheet = bindings[0] as LinearLayout
        linearLayoutSearchSheet.setTag(null as Any?)
        val countrySearchFieldAppCompatEditText = bindings[1] as AppCompatEditText
        this.searchField = countrySearchFieldAppCompatEditText
        this.searchField.setTag(null as Any?)
        val searchSheetCloseMaterialButton = bindings[2] as MaterialButton
        this.submitButton = searchSheetCloseMaterialButton
        this.submitButton.setTag(null as Any?)
        val sizeResultsRecyclerView = bindings[3] as RecyclerView
        this.resultsList = sizeResultsRecyclerView
        this.resultsList.setTag(null as Any?)
        val searchSheetLoadingContentLoadingProgressBar =
            bindings[4] as ContentLoadingProgressBar
        this.loadingIndicator = searchSheetLoadingContentLoadingProgressBar
        this.loadingIndicator.setTag(null as Any?)
        // Tagging the root lets the binding be found again from the view.
        root.setTag(R.id.dataBinding, this)

        // The click listener reports source 2 and the text listener source 1; both are fixed
        // objects, attached only on a full rebind.
        mCallback2 = ClickListener(this, 2)
        mTextWatcher = BindingTextListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the countries LiveData registered in executeBindings, is observed; a
     * whole-value change (fieldId 0) sets 0x1 and returns true to request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        val countries = `object` as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Variable id 61 stores the dialog fragment and sets 0x2; any other id returns false.
        if (61 == variableId) {
            fragment = variable  as SearchCountriesDialogFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var loadingIndicatorGone = false
        val fragmentCountriesCountriesGetValue: List<*>?
        val countriesNotNull: Int
        val fragmentAdapter: BindingConfig?

        val fragment = fragment as SearchCountriesDialogFragment?

        val dirtyCountries = dirtyFlags and 0x7L
        // Any of the three bits reloads the countries, because the list items and indicator state
        // depend on the fragment as well as on the LiveData value. Registration under local id 0
        // follows the current LiveData and drops the observer when it is null.
        if (dirtyCountries != 0L) {
            val fragmentCountriesCountries = if (fragment != null) fragment.countries else null

            updateLiveDataRegistration(0, fragmentCountriesCountries)
            fragmentCountriesCountriesGetValue = if (fragmentCountriesCountries != null) {
                fragmentCountriesCountries.value
            } else {
                null
            }

            countriesNotNull = if (fragmentCountriesCountriesGetValue != null) 1 else 0
            if (dirtyCountries != 0L) {
                if (countriesNotNull != 0) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // The adapter is read only on a fragment or full change; a countries-only pass leaves
            // it null, but the 0x6 write below is skipped then as well.
            fragmentAdapter = if (dirtyFlags and 0x6L != 0L && fragment != null) fragment.adapter else null
        } else {
            fragmentAdapter = null
            fragmentCountriesCountriesGetValue = null
            countriesNotNull = 0
        }
        // loadingIndicatorGone is true only for a non-null, non-empty list. Example: three
        // countries set 0x10 and give true; an empty list gives false; a null value sets 0x8 and
        // leaves false.
        val fragmentCountriesCountriesGetValueNotEmpty = if (dirtyFlags and 0x10L != 0L) {
            !(fragmentCountriesCountriesGetValue?.isEmpty() ?: false)
        } else {
            false
        }
        val dirtyList = dirtyFlags and 0x7L
        if (dirtyList != 0L && countriesNotNull != 0) {
            loadingIndicatorGone = fragmentCountriesCountriesGetValueNotEmpty
        }
        // The watcher and click listener are fixed objects, so they are set once per full rebind.
        if (dirtyFlags and 0x4L != 0L) {
            this.searchField.setTextWatcher(mTextWatcher)
            this.submitButton.setOnClickListener(mCallback2)
        }
        if (dirtyList != 0L) {
            this.resultsList.setListItems(fragmentCountriesCountriesGetValue as List<Any>?)
            this.loadingIndicator.setGoneState(loadingIndicatorGone)
        }
        if (dirtyFlags and 0x6L != 0L) {
            this.resultsList.setRecyclerItems(fragmentAdapter, null)
        }
    }

    /**
     * Every click dismisses the dialog, whatever the source id; nothing happens if no fragment is
     * bound.
     */
    override fun onClick(
        sourceId: Int,
        view: View?
    ) {
        val fragment = fragment as SearchCountriesDialogFragment?
        if (fragment != null) fragment.dismiss()
    }

    /**
     * Each text change is sent as a string to the fragment's searchQuerySubject through onNext;
     * without a bound fragment the text is ignored.
     */
    override fun onTextChanged(
        sourceId: Int,
        text: CharSequence
    ) {
        val fragment = fragment as SearchCountriesDialogFragment?
        if (fragment != null) {
            text.toString()
            val query = text.toString()
            fragment.searchQuerySubject.onNext(query)
        }
    }
}
