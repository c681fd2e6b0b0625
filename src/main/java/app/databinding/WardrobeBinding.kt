/*
 * Binds the wardrobe screen to a MyWardrobeFragment and its WardrobeViewModel. The screen holds a
 * toolbar, an item list, a progress bar and three text views for the selected item.
 * executeBindings reads four watched sources, each registered under its own local id so that
 * onFieldChange can map a change back to one dirty bit: the view model's loading LiveData, the
 * fragment's topInset LiveData, the view model's wardrobeItems list and the selected-item
 * LiveData. Setting the fragment dirties every data block at once, while the toolbar, info view
 * and scroll listeners are attached only on a full rebind. Snapping the list to an item passes it
 * to the view model's itemSelections, and the selected item fills the date, order number and
 * product name texts.
 */
package app.databinding

import android.content.Context
import android.text.format.DateUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.callback.ClickCallback
import app.callback.ListScrollCallback
import app.ui.handlers.MenuItemListener
import app.shop.WardrobeViewModel
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.ui.fragment.shop.HelpBottomSheetDialog
import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setupScrollListener
import java.util.Date

class WardrobeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MyWardrobeFragmentBinding(
    bindingComponent,
    root,
    bindings[7] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[4] as AppCompatTextView,
    bindings[2] as RecyclerView,
    bindings[1] as Toolbar
), ClickCallback.Listener, MenuItemListener.MenuItemCallback,
    ListScrollCallback.Listener {

    /**
     * Pending work as bits: 1 for loading, 2 for topInset, 4 for wardrobe items, 8 for selected
     * item, 0x10 for fragment set and 0x20 for full rebind. It starts at -1 until invalidateAll
     * sets 0x20.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val loadingProgressBar: ContentLoadingProgressBar

    @JvmField
    val mCallback2: ClickCallback

    @JvmField
    val mCallback4: ClickCallback

    @JvmField
    val mMenuItemCallback: MenuItemListener

    @JvmField
    val mScrollCallback: ListScrollCallback

    init {
        info.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        loadingProgressBar = bindings[3] as ContentLoadingProgressBar
        loadingProgressBar.setTag(null)
        label.setTag(null)
        summary.setTag(null)
        footer.setTag(null)
        itemList.setTag(null)
        toolbar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Id 2 is the toolbar's navigation click and id 4 is the info view, matching the branches
        // of onClick.
        mCallback2 = ClickCallback(this, 2)
        mCallback4 = ClickCallback(this, 4)
        mMenuItemCallback = MenuItemListener(this)
        mScrollCallback = ListScrollCallback(this)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null)
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the bits under the lock keeps a change made during this pass pending
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val wardrobeFragment: MyWardrobeFragment? = mWardrobeFragment
        var hideProgress = false
        val loadingCount: Int
        val wardrobeItems: ObservableList<WardrobeItem>?
        val productName: String?
        val orderNumberText: String?
        val itemBinding: ItemBinding<WardrobeItem>?
        val orderDateText: String?
        if (dirtyFlags and 0x3fL != 0L) {
            // Mask 0x32 (bits 2, 0x10 and 0x20) re-registers the fragment's topInset as watched
            // field 1. Its value, or 0 when missing, becomes the toolbar's top padding at the end.
            if (dirtyFlags and 0x32L != 0L) {
                val loadingCountData = wardrobeFragment?.topInset
                updateLiveDataRegistration(1, loadingCountData)
                loadingCount = safeUnbox(loadingCountData?.value)
            } else {
                loadingCount = 0
            }
            // Mask 0x3d is every bit except 2, so the view model is looked up only when one of its
            // sources, the fragment or a full rebind is dirty.
            if (dirtyFlags and 0x3dL != 0L) {
                val viewModel: WardrobeViewModel? = wardrobeFragment?.wardrobeViewModel
                if (dirtyFlags and 0x31L != 0L) {
                    val loading = viewModel?.loading
                    updateLiveDataRegistration(0, loading)
                    // A null loading value unboxes to false, so hideProgress comes out true when
                    // there is no view model or no value yet.
                    hideProgress = safeUnbox(!safeUnbox(loading?.value))
                } else {
                    hideProgress = false
                }
                if (dirtyFlags and 0x34L != 0L) {
                    wardrobeItems = viewModel?.wardrobeItems
                    // wardrobeItems is an ObservableList, so it is registered with
                    // updateRegistration rather than as LiveData.
                    updateRegistration(2, wardrobeItems)
                } else {
                    wardrobeItems = null
                }
                if (dirtyFlags and 0x38L != 0L) {
                    val selectedItem = viewModel?.itemSelectionsLiveData
                    updateLiveDataRegistration(3, selectedItem)
                    val value: WardrobeItem? = selectedItem?.value
                    val orderDate: Date?
                    val orderNo: String?
                    if (value != null) {
                        orderDate = value.orderDate
                        productName = value.productName
                        orderNo = value.orderNo
                    } else {
                        orderNo = null
                        orderDate = null
                        productName = null
                    }
                    // For example, an order dated 23:30 yesterday plus 86400000 ms falls at 23:30
                    // today, so the yesterday string is picked. An order from two days back fails
                    // both checks and is formatted with the Date itself. A missing date gives an
                    // empty string, and a missing fragment gives null, since getString needs the
                    // fragment.
                    if (wardrobeFragment != null) {
                        if (orderDate == null) {
                            orderDateText = ""
                        } else if (DateUtils.isToday(orderDate.time)) {
                            orderDateText = wardrobeFragment.getString(R.string.wardrobe_product_bought_today)
                        } else if (DateUtils.isToday(orderDate.time + 86400000L)) {
                            // Bought one day (in milliseconds) before today
                            orderDateText = wardrobeFragment.getString(R.string.wardrobe_product_bought_yesterday)
                        } else {
                            orderDateText = wardrobeFragment.getString(R.string.wardrobe_product_bought_date, orderDate)
                        }
                    } else {
                        orderDateText = null
                    }
                    // The order number text comes from the summary view's resources, so it is
                    // built even without a fragment.
                    orderNumberText = summary.resources.getString(R.string.shop_payment_success_order_no, orderNo)
                } else {
                    orderNumberText = null
                    orderDateText = null
                    productName = null
                }
            } else {
                orderNumberText = null
                wardrobeItems = null
                orderDateText = null
                productName = null
            }
            // The list's item binding is the fragment's sheetBuilder, read when the fragment is
            // set or on a full rebind.
            itemBinding = if (dirtyFlags and 0x30L != 0L && wardrobeFragment != null) {
                wardrobeFragment.sheetBuilder
            } else {
                null
            }
        } else {
            itemBinding = null
            loadingCount = 0
            orderNumberText = null
            orderDateText = null
            wardrobeItems = null
            productName = null
        }
        // Only invalidateAll sets 0x20, so these listeners are installed only on a full rebind.
        if (dirtyFlags and 0x20L != 0L) {
            info.setOnClickListener(mCallback4)
            itemList.setupScrollListener(0.9, mScrollCallback)
            val wardrobeToolbar: Toolbar = toolbar
            val menuItemCallback: MenuItemListener = mMenuItemCallback
            wardrobeToolbar.setOnMenuItemClickListener { item ->
                menuItemCallback.onMenuItemClick(item)
                // Returning true after forwarding marks every menu click as handled, whatever the
                // fragment does with it.
                true
            }
            toolbar.setNavigationClickListener(mCallback2)
        }
        if (dirtyFlags and 0x31L != 0L) {
            loadingProgressBar.setGoneState(hideProgress)
        }
        if (dirtyFlags and 0x38L != 0L) {
            TextViewBindingAdapter.setText(label, orderDateText)
            TextViewBindingAdapter.setText(summary, orderNumberText)
            TextViewBindingAdapter.setText(footer, productName)
        }
        if (dirtyFlags and 0x30L != 0L) {
            itemList.setItemBinding(itemBinding)
        }
        if (dirtyFlags and 0x34L != 0L) {
            itemList.setListItems(wardrobeItems)
        }
        if (dirtyFlags and 0x32L != 0L) {
            // The topInset value is applied as the toolbar's top padding.
            ViewBindingAdapter.setPaddingTop(toolbar, loadingCount.toFloat())
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 32L }
        requestRebind()
    }

    /**
     * Local ids follow the registrations in executeBindings: 0 is loading (bit 1 is set here), 1
     * is topInset, 2 is wardrobe items and 3 is the selected item. Only fieldId 0 marks a change,
     * and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    return onSelectedItemChanged(fieldId)
                }
                return onWardrobeItemsChanged(fieldId)
            }
            return onLoadingCountChanged(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Id 4 opens the help sheet with the fragment's context and does nothing when the fragment has
     * none. Id 2 calls the activity's onBackPressed, and requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 2) {
            if (sourceId == 4) {
                val fragment: Fragment? = mWardrobeFragment
                if (fragment != null) {
                    val context: Context? = fragment.context
                    if (context != null) {
                        HelpBottomSheetDialog(context).show()
                    }
                }
            }
        } else {
            val fragment: Fragment? = mWardrobeFragment
            if (fragment != null) {
                val activity: ComponentActivity? = fragment.requireActivity()
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Only id 61 is accepted. Bit 0x10 lies in every data mask (0x32, 0x3d, 0x31, 0x34, 0x38 and
     * 0x30), so a new fragment rereads all four sources and the item binding, but the listeners
     * under 0x20 are left alone.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (61 == variableId) {
            mWardrobeFragment = variable as MyWardrobeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(61)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Handles watched field 2, the wardrobe items. Bit 4 lies in mask 0x34, so only the list items
     * are reapplied, through the view-model lookup.
     */
    fun onWardrobeItemsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /** The item the list snaps to becomes the selected one, whose name, order number and date show. */
    override fun onSnapPositionChange(position: Int) {
        // Nothing happens when there is no fragment or view model. getOrNull ignores a position
        // outside the list, such as 5 on a list of 3.
        val viewModel: WardrobeViewModel = mWardrobeFragment?.wardrobeViewModel ?: return
        viewModel.wardrobeItems.getOrNull(position)?.let { viewModel.itemSelections.onNext(it) }
    }

    override fun onMenuItemClick(item: MenuItem) {
        val wardrobeFragment: MyWardrobeFragment? = mWardrobeFragment
        if (wardrobeFragment != null) {
            // The fragment's boolean result is dropped here.
            wardrobeFragment.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles watched field 3, the selected item. Bit 8 reruns only the three text views (mask
     * 0x38).
     */
    fun onSelectedItemChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Handles watched field 1, the fragment's topInset. Bit 2 lies only in mask 0x32, so only the
     * toolbar padding is updated.
     */
    fun onLoadingCountChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }
}
