/*
 * Keeps the district picker sheet in step with its DistrictPickerFragment. The init block stores
 * the five mapped views, creates the two callbacks and calls invalidateAll for a first full bind.
 * setVariable stores the fragment, and onFieldChange marks each change of the districts LiveData.
 * executeBindings then pushes the list, the loading state and the adapter into the views. The view
 * setters and executeBindings share dirtyFlags under synchronized(this), and the clear button and
 * search input call back into the fragment.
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
import androidx.recyclerview.widget.RecyclerView
import com.ajansnaber.goztepe.R
import app.binding.BindingConfig
import app.callback.BindingTextListener
import app.callback.ClickCallback
import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment
import se.velrivik.pitch.utils.setDivider
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setRecyclerItems
import se.velrivik.pitch.utils.setTextWatcher

/**
 * Binding of fragment_shop_district_picker, the district picker sheet (the city picker's
 * ShopPickerBinding for districts).
 * Dirty bits: 0x1 districts LiveData (registration id 0), 0x2 fragment variable, 0x4 full rebind.
 */
class SearchBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ShopFragmentBinding4(view, component), ClickCallback.Listener, BindingTextListener.Listener {

    var dirtyFlags: Long = -1L

    val clearButton: AppCompatImageButton

    val searchInput: AppCompatEditText

    val itemsList: RecyclerView

    val loadingBar: ContentLoadingProgressBar

    val clearCallback: ClickCallback

    val queryCallback: BindingTextListener

    /**
     * mapBindings scans the layout for five views, os[0] to os[4], passing no include or id
     * tables.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    /**
     * Clearing each view's tag keeps the layout's binding tags from being read again, and the
     * root's dataBinding tag then links the view back to this binding.
     */
    init {
        (os[0] as LinearLayout).setTag(null)
        this.clearButton = os[1] as AppCompatImageButton
        this.clearButton.setTag(null)
        this.searchInput = os[2] as AppCompatEditText
        this.searchInput.setTag(null)
        this.itemsList = os[3] as RecyclerView
        this.itemsList.setTag(null)
        this.loadingBar = os[4] as ContentLoadingProgressBar
        this.loadingBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The ids 1 and 2 come back as the first argument of onClick and onTextChanged. Each
        // handler ignores its id, since there is one callback of each kind.
        this.clearCallback = ClickCallback(this, 1)
        this.queryCallback = BindingTextListener(this, 2)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // sets new bits for the next pass instead of being lost.
        val l = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val districtPickerFragment = this.mShopViewModel
        var z = false
        // Any of the three bits re-reads the districts list and re-registers its LiveData.
        val l1 = l and 7L
        var list: List<*>? = null
        var localizationsModel: BindingConfig? = null
        if (l1 != 0L) {
            val viewModel = districtPickerFragment?.viewModel
            val liveData = viewModel?.districtsLiveData
            this.updateLiveDataRegistration(0, liveData)
            list = liveData?.value
            // z becomes true only once the LiveData holds a list, and stays false while the
            // fragment, its LiveData or the value is missing.
            if (list != null) {
                z = true
            }
            // With l=1, meaning only the LiveData changed, this test fails, so the list is
            // refreshed but the adapter is not set again. With l=2 the adapter is read, or null
            // without a fragment.
            localizationsModel = if ((l and 6L) != 0L && districtPickerFragment != null) districtPickerFragment.adapter else null
        }
        // Only invalidateAll sets bit 4, so the listeners and the divider are attached once per
        // full rebind, not on every data change.
        if ((l and 4L) != 0L) {
            this.clearButton.setOnClickListener(this.clearCallback)
            this.searchInput.setTextWatcher(this.queryCallback)
            val view = this.itemsList
            view.setDivider(AppCompatResources.getDrawable(view.context, R.drawable.bg_items_picker_divider))
        }
        if (l1 != 0L) {
            this.itemsList.setListItems(list)
            this.loadingBar.setGoneState(z)
        }
        if ((l and 6L) != 0L) {
            this.itemsList.setRecyclerItems(localizationsModel, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }
        this.requestRebind()
    }

    /**
     * Only registration 0, the districts LiveData, is watched, and field id 0 means its whole
     * value changed. Returning false asks for no rebind.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        var z = false
        if (i != 0) {
            return false
        }
        if (i2 == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
                z = true
            }
        }
        return z
    }

    /**
     * Without a bound fragment a tap does nothing. Otherwise the sheet is dismissed.
     */
    override fun onClick(i: Int, view: View?) {
        val districtPickerFragment = this.mShopViewModel
        if (districtPickerFragment != null) {
            districtPickerFragment.dismiss()
        }
    }

    /**
     * Any id other than 61 returns false, telling the caller the variable does not belong to this
     * layout.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        val z: Boolean
        if (61 == i) {
            this.mShopViewModel = obj as DistrictPickerFragment?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }
            this.notifyPropertyChanged(61)
            this.requestRebind()
            z = true
        } else {
            z = false
        }
        return z
    }

    /**
     * Each edit sends the whole current text to queryInput, and edits made while no fragment is
     * bound are dropped.
     */
    override fun onTextChanged(i: Int, charSequence: CharSequence) {
        val districtPickerFragment = this.mShopViewModel
        if (districtPickerFragment != null) {
            val districtListViewModel = districtPickerFragment.viewModel
            val query = charSequence.toString()
            districtListViewModel.queryInput.onNext(query)
        }
    }
}
