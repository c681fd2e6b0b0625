/*
 * Binds the tables screen to a TablesFragment handler and two included layouts, a table selector
 * and a flat league table. executeBindings reads the fragment's LiveData, registered under local
 * ids 1–4, and writes padding, refresh state and listeners into its own views. It then hands the
 * table, row height, entries and loading value to the two child bindings and runs their passes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner fan out to both children so they stay in
 * step with this binding. Clicks, refresh swipes and menu items come back through listener objects
 * and are forwarded to the fragment.
 */
package app.databinding

import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ajansnaber.goztepe.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.team.TableEntry
import se.velrivik.pitch.ui.fragment.TablesFragment
import app.binding.ItemBinding
import app.binding2.ViewBindingAdapters
import app.state.LoadingState
import app.callback.ClickListener
import app.ui.handlers.MenuItemListener
import app.callback.OnRefreshCallback
import app.ui.handlers.TableSelectLambda
import pitch.picker.SingleChoiceBottomSheet
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setRefreshListener
import se.velrivik.pitch.utils.setRefreshingState

class FragmentTablesBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    values: Array<Any?>
) : TablesBinding(bindingComponent, view, values[1] as AppBarLayout?, values[5] as LeagueTableBinding?, values[2] as Toolbar?),
    MenuItemListener.MenuItemCallback, OnRefreshCallback.Listener, ClickListener.ClickHandler {

    /**
     * Tagged 4 and given to the table selector; onClick opens the table picker for it.
     */
    @JvmField
    val localClickListener: ClickListener
    /**
     * Tagged 3; the swipe-to-refresh gesture arrives as onRefresh.
     */
    @JvmField
    val refreshListener: OnRefreshCallback
    @JvmField
    val refreshLayout: SwipeRefreshLayout
    /**
     * The included view_table_selector layout from slot 6.
     */
    @JvmField
    val tableSelector: TableBinding2
    /**
     * Slot 4, the frame that hosts the included item_table_flat layout.
     */
    @JvmField
    val contentContainer: FrameLayout
    /**
     * Forwards toolbar menu clicks to onMenuItemClick.
     */
    @JvmField
    val menuItemListener: MenuItemListener
    /**
     * Tagged 2 and set on the toolbar's navigation button; onClick treats it as back.
     */
    @JvmField
    val navigationClickListener: ClickListener

    // Bits 0-4: included binding and observed LiveData, bit 5: handler, bit 6: initial binding
    @JvmField
    var mDirtyFlags: Long = -1L

    init {
        appBarLayout.tag = null
        // Registering the includes as contained bindings routes their rebind requests through this
        // binding.
        setContainedBinding(contentBinding)
        (values[0] as ConstraintLayout).tag = null
        tableSelector = values[6] as TableBinding2
        setContainedBinding(tableSelector)
        refreshLayout = values[3] as SwipeRefreshLayout
        refreshLayout.tag = null
        contentContainer = values[4] as FrameLayout
        contentContainer.tag = null
        toolbar.tag = null
        view.setTag(R.id.dataBinding, this)
        menuItemListener = MenuItemListener(this)
        refreshListener = OnRefreshCallback(this, 3)
        localClickListener = ClickListener(this, 4)
        navigationClickListener = ClickListener(this, 2)
        // Runs after every listener field is set, so the first pass can hand them all out.
        invalidateAll()
    }

    /**
     * mapBindings fills 7 slots, with sIncludes describing the two included layouts; no views are
     * looked up by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, mapBindings(bindingComponent, view, 7, sIncludes, null))

    /**
     * Pending if this binding or either included binding has work; the binding's own flags are
     * checked under the lock first.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true
        }
        return tableSelector.hasPendingBindings()
    }

    /**
     * Bit 6 matches every mask in executeBindings, and both children are invalidated too, so the
     * next pass redoes everything top to bottom.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        contentBinding.invalidateAll()
        tableSelector.invalidateAll()
        requestRebind()
    }

    /**
     * Local id n sets bit n for fieldId 0 (id 0 → 0x1 … id 4 → 0x10); any other fieldId or id
     * returns false and asks for no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            1 -> return onChangeRefreshFlag(fieldId)
            2 -> return onChangeTableStateFlag(fieldId)
            3 -> return onChangeTablesFlag(fieldId)
            4 -> return onChangeSelectorFlag(fieldId)
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Local id 1 is selectedPosition; bit 0x2 feeds the app bar padding through mask 0x62.
     */
    fun onChangeRefreshFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Local id 2 is the view model's loading LiveData; bit 0x4 feeds row height and selector
     * visibility through mask 0x64.
     */
    fun onChangeTableStateFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Local id 3 is the view model's state; bit 0x8 feeds the refresh indicator through mask 0x68.
     */
    fun onChangeTablesFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Local id 4 is tablesState; bit 0x10 passes the table to both children through mask 0x70.
     */
    fun onChangeSelectorFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Takes and clears the flags under the lock and reads each source whose mask matches,
     * re-registering it under its id. It then applies values to views and children, and last runs
     * each child's pass. Example: a loading change sets 0x4; 0x7e, 0x7c and 0x64 match, so row
     * height and selector visibility are pushed, while padding (0x62), entries (0x60), refresh
     * (0x68) and table (0x70) are skipped.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val localFragment: TablesFragment? = this.mHandler
        var rowHeight = 0.0f
        var itemBinding: ItemBinding<*>? = null
        var loading: Boolean? = null
        var currentTable: LiveData<Table>? = null
        var isLoading = false
        var topPadding = 0
        // 0x7e is every source bit from 0x2 up plus the handler and initial bits, so bit 0x1 alone
        // reads nothing here.
        if (dirtyFlags and 0x7eL != 0L) {
            if (dirtyFlags and 0x62L != 0L) {
                val selectedPosition = localFragment?.selectedPosition
                updateLiveDataRegistration(1, selectedPosition)
                // Unboxed with null as 0, so the padding falls back to 0 when there is no handler
                // or no value.
                topPadding = safeUnbox(selectedPosition?.value)
            }
            // groupTableView is read only on a handler change or the initial pass (0x60) and is
            // not observed.
            itemBinding = if (dirtyFlags and 0x60L != 0L && localFragment != null) localFragment.groupTableView.value else null
            if (dirtyFlags and 0x7cL != 0L) {
                val viewModel = localFragment?.viewModel
                if (dirtyFlags and 0x64L != 0L) {
                    val localRefresh = viewModel?.loading
                    updateLiveDataRegistration(2, localRefresh)
                    loading = localRefresh?.value
                    val loadingValue = safeUnbox(loading)
                    if (dirtyFlags and 0x64L != 0L) {
                        dirtyFlags = if (loadingValue) dirtyFlags or 0x100L else dirtyFlags or 0x80L
                    }
                    // Example: loading true gives the table_bottom_space dimension; false or null
                    // gives space_null.
                    rowHeight = if (loadingValue) {
                        root.resources.getDimension(R.dimen.table_bottom_space)
                    } else {
                        root.resources.getDimension(R.dimen.space_null)
                    }
                }
                if (dirtyFlags and 0x68L != 0L) {
                    val state = viewModel?.state
                    updateLiveDataRegistration(3, state)
                    // Refreshing shows only while state holds a LoadingState; null or any other
                    // state stops it.
                    isLoading = state?.value is LoadingState
                }
                if (dirtyFlags and 0x70L != 0L) {
                    // Kept as the LiveData itself, not its value, since both children receive the
                    // LiveData.
                    currentTable = viewModel?.tablesState
                    updateLiveDataRegistration(4, currentTable)
                    currentTable?.value
                }
            }
        }
        if (dirtyFlags and 0x62L != 0L) {
            ViewBindingAdapters.setPaddingTop(appBarLayout, topPadding.toFloat())
        }
        if (dirtyFlags and 0x60L != 0L) {
            contentBinding.setTableEntries(itemBinding as ItemBinding<TableEntry>?)
        }
        if (dirtyFlags and 0x64L != 0L) {
            this.contentBinding.setRowHeight(rowHeight)
            // Passes the raw Boolean, so a null loading value reaches the selector as null.
            tableSelector.setVisibleFlag(loading)
        }
        if (dirtyFlags and 0x70L != 0L) {
            contentBinding.setTable(currentTable)
            tableSelector.setTable(currentTable)
        }
        // One-time setup on the initial pass. The handler bit is not in 0x40, so a new handler
        // leaves these listeners in place; they still reach it because each callback reads
        // mHandler at the time of the click.
        if (dirtyFlags and 0x40L != 0L) {
            tableSelector.setClickListener(localClickListener)
            refreshLayout.setRefreshListener(refreshListener)
            // The lambda always reports the item as handled, whatever the fragment returns.
            toolbar.setOnMenuItemClickListener { item ->
                menuItemListener.onMenuItemClick(item)
                true
            }
            toolbar.setNavigationClickListener(navigationClickListener)
            toolbar.setNavigationIconTint(
                getColorFromResource(toolbar, R.color.navigation_button_tint)
            )
        }
        if (dirtyFlags and 0x68L != 0L) {
            refreshLayout.setRefreshingState(isLoading)
        }
        // Child passes run after their inputs are set above, so they bind the fresh values.
        ViewDataBinding.executeBindingsOn(contentBinding)
        ViewDataBinding.executeBindingsOn(tableSelector)
    }

    /**
     * Only variable id 61, the handler, is accepted. Its bit 0x20 matches every mask except 0x40,
     * so all sources are re-read but the listeners are not reattached.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (61 == variableId) {
            this.mHandler = value as TablesFragment?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * Passed on to both children so their LiveData observation follows the same owner.
     */
    override fun setLifecycleOwner(localLifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(localLifecycleOwner)
        contentBinding.setLifecycleOwner(localLifecycleOwner)
        tableSelector.setLifecycleOwner(localLifecycleOwner)
    }

    /**
     * The result of onOptionsItemSelected is dropped; the toolbar lambda answers true anyway.
     */
    override fun onMenuItemClick(item: MenuItem) {
        val localTables = mHandler
        if (localTables != null) {
            localTables.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing without a handler or a view model; otherwise it calls the repository's refresh
     * with false.
     */
    override fun onRefresh() {
        val localTables = mHandler
        if (localTables != null) {
            val viewModel = localTables.viewModel
            if (viewModel != null) {
                viewModel.repository.refresh(false)
            }
        }
    }

    /**
     * viewId 2 comes from the toolbar navigation (back) and 4 from the table selector; without a
     * handler, nothing happens.
     */
    override fun onClick(viewId: Int, view: View) {
        if (viewId == 2) {
            val localFragment: Fragment? = mHandler
            if (localFragment != null) {
                val localActivity = localFragment.activity
                localActivity?.onBackPressed()
            }
        } else if (viewId == 4) {
            val localTables = mHandler
            if (localTables != null) {
                val localSelectedTable = localTables.viewModel.selectedTable.value
                // Without a selected table, no picker opens.
                if (localSelectedTable != null) {
                    val context = localTables.requireContext()
                    val localBottomSheetDialog = BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog)
                    val picker = SingleChoiceBottomSheet<String?>(localTables.requireContext())
                    val tables: Iterable<Table> = localTables.viewModel.tables
                    // Names follow the order of tables. indexOf returns the first match, so
                    // duplicate names select the first one, and a name not in the list gives -1.
                    val names = tables.map { it.displayName }
                    picker.setData(names)
                    picker.setSelectedItemPosition(names.indexOf(localSelectedTable.displayName))
                    picker.setItemSelectedListener(TableSelectLambda(localTables, localBottomSheetDialog))
                    localBottomSheetDialog.setContentView(picker)
                    localBottomSheetDialog.create()
                    val localWindow = localBottomSheetDialog.window
                    if (localWindow != null) {
                        // -1 is MATCH_PARENT for the height; the width comes from the fragment's
                        // dialogWidth.
                        localWindow.setLayout(localTables.dialogWidth, -1)
                    }
                    // 3 == BottomSheetBehavior.STATE_EXPANDED
                    localBottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    localBottomSheetDialog.show()
                }
            }
        }
    }

    companion object {

        /**
         * Slot 0 (the root) includes view_table_selector into slot 6, and slot 4
         * (contentContainer) includes item_table_flat into slot 5, which the constructor passes up
         * as contentBinding.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            sIncludes.setIncludes(0, arrayOf("view_table_selector"), intArrayOf(6), intArrayOf(R.layout.view_table_selector))
            sIncludes.setIncludes(4, arrayOf("item_table_flat"), intArrayOf(5), intArrayOf(R.layout.item_table_flat))
        }
    }

}
