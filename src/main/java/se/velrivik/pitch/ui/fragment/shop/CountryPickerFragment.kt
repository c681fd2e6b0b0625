/*
 * Shows a bottom sheet dialog that lists rows built from two item bindings, one for
 * Address.Country items and one for String headers. The fragment builds both bindings into an
 * immutable BindingConfig held in viewBinder. Each country row gets a click adapter and the shared
 * enabled and loading LiveData as extras. Tapping a country row calls onCountrySelected and then
 * dismisses the sheet. Each builder copies its settings into an anonymous ItemBinding when build()
 * is called, so changes made to the builder afterwards do not reach that binding.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FrameLayoutBinding2
import app.binding.BindingConfig
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import app.shop.CountryListViewModel

class CountryPickerFragment : BaseBindingBottomSheetFragment<FrameLayoutBinding2>(R.layout.fragment_shop_country_picker) {

    override val instanceVariableId = 61

    /**
     * Created lazily on first access and scoped to this fragment through viewModels().
     */
    internal val viewModel: CountryListViewModel by viewModels()

    /**
     * Defaults to a no-op, so a row tapped before a caller assigns this only dismisses the sheet.
     */
    var onCountrySelected: ((Address.Country) -> Unit) = { }

    /**
     * Passed to every country row through the extras below. The LiveData object itself is shared,
     * not its current value, so rows see later changes made here.
     */
    val enabled = MutableLiveData(true)
    val loading = MutableLiveData(false)

    /**
     * Must stay declared before viewBinder, because Kotlin initialises properties in declaration
     * order and viewBinder reads this value while it is built.
     */
    private val countryItem = CountryItemBuilder().apply {
        setItemVariableId(35)
        // The adapter reads onCountrySelected when the click happens, so a callback assigned after
        // construction is still used. It calls the callback before dismiss(), so the caller gets
        // the country before the sheet closes.
        putExtra(129, ItemClickAdapter<Address.Country> {
            onCountrySelected(it)
            dismiss()
        })
        putExtra(226, enabled)
        putExtra(224, loading)
    }.build()

    /**
     * No extras or click listeners are added, so header rows receive only their item variable.
     */
    private val headerItem = HeaderItemBuilder().apply {
        setItemVariableId(87)
    }.build()

    /**
     * The builder's settings are captured once, during construction. The country binding is added
     * before the header binding.
     */
    val viewBinder: BindingConfig = ImmutableBindingConfig(BindingConfigBuilder().apply {
        addItemBinding(countryItem)
        addItemBinding(headerItem)
        // Sets the fragment itself as owner, not its view lifecycle. This runs during
        // construction, before onCreate.
        lifecycleOwner = this@CountryPickerFragment
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so that the bottom sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        // Keeps this instance across configuration changes, so onCountrySelected and the built
        // bindings are not reset to their defaults.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog, and it throws
        // ClassCastException otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}

/**
 * Builder for country rows that inflate view_shop_item_country. build() copies the current fields
 * into a new ItemBinding.
 */
class CountryItemBuilder() : ItemBinding.Builder<Address.Country> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.view_shop_item_country
    private val extras: SparseArray<Any?> = SparseArray()
    /**
     * Keeps its accept-all default because setHandler throws instead of storing a new handler.
     */
    private var handler: (Address.Country) -> Boolean = { true }
    private var bindingCallback: (ViewDataBinding, Address.Country, Int, Int) -> Unit = { _, _, _, _ -> }
    /**
     * Keyed by view id, where -1 stands for the row's root view, as setupClickListeners reads it.
     */
    private val clickListeners: SparseArray<(View, Address.Country) -> Unit> = SparseArray()

    /**
     * Putting the same id twice keeps only the last value, because SparseArray.put replaces an
     * existing key.
     */
    override fun putExtra(id: Int, item: Any?): ItemBinding.Builder<Address.Country> {
        extras.put(id, item)
        return this
    }

    // Always uses the fixed item count variable id.
    override fun setItemCountVariableId(itemCountVar: Int): ItemBinding.Builder<Address.Country> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(itemVar: Int): ItemBinding.Builder<Address.Country> {
        this.itemVariableId = itemVar
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Address.Country> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, Address.Country) -> Unit): ItemBinding.Builder<Address.Country> {
        // A second listener for the same id replaces the first.
        clickListeners.put(id, listener)
        return this
    }

    // Always uses the fixed position variable id.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Address.Country> {
        this.positionVariableId = 194
        return this
    }


    /**
     * Each call yields an independent binding. Extras and listeners are cloned, so later builder
     * calls do not leak into bindings already built.
     */
    override fun build(): ItemBinding<Address.Country> {


        return object : ItemBinding<Address.Country> {

            override val itemVariableId = this@CountryItemBuilder.itemVariableId
            override val positionVariableId = this@CountryItemBuilder.positionVariableId
            override val itemCountVariableId = this@CountryItemBuilder.itemCountVariableId
            override val layoutResId = this@CountryItemBuilder.layoutResId
            override val lifecycleOwner = this@CountryItemBuilder.lifecycleOwner
            override val extras = this@CountryItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@CountryItemBuilder.handler
            private val listeners = this@CountryItemBuilder.clickListeners.clone()

            @Suppress("UNCHECKED_CAST")
            override fun canHandle(item: Any?): Boolean {
                // Rejects null and non-country values before the handler runs, so the handler only
                // ever sees an Address.Country.
                return item is Address.Country && handler(item)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {

                // The unchecked cast relies on canHandle having accepted this item. Any other type
                // throws ClassCastException here.
                this@CountryItemBuilder.bindingCallback(viewBinding, item as Address.Country, position, itemCount)
            }

            @Suppress("UNCHECKED_CAST")
            override fun setupClickListeners(view: View, item: Any?) {
                for (x in 0 until listeners.size()) {
                    val id: Int = listeners.keyAt(x)
                    val listener = listeners.valueAt(x)
                    // Example: with listeners under -1 and a child id, the first attaches to the
                    // row root and the second to that child. An id not found in the row gives null
                    // and is skipped.
                    val targetView = if (id == -1) view else view.findViewById<View>(id)
                    // setOnClickListener replaces any earlier listener on the view, so calling
                    // this again for a reused row rebinds it to the new item.
                    targetView?.setOnClickListener { listener(it, item as Address.Country) }
                }
            }
        }
    }

    // Not supported by this builder.
    override fun setHandler(handler: (Address.Country) -> Boolean): ItemBinding.Builder<Address.Country> {
        // Every call fails, so every Address.Country passes canHandle.
        throw NullPointerException()
    }
}

/**
 * Same structure as CountryItemBuilder but for String items inflating
 * view_item_shop_picker_header. Any String passes canHandle because the handler stays accept-all.
 */
class HeaderItemBuilder() : ItemBinding.Builder<String> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.view_item_shop_picker_header
    private val extras: SparseArray<Any?> = SparseArray()
    private var handler: (String) -> Boolean = { true }
    private var bindingCallback: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }
    private val clickListeners: SparseArray<(View, String) -> Unit> = SparseArray()

    override fun putExtra(id: Int, item: Any?): ItemBinding.Builder<String> {
        extras.put(id, item)
        return this
    }

    // Always uses the fixed item count variable id.
    override fun setItemCountVariableId(itemCountVar: Int): ItemBinding.Builder<String> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(itemVar: Int): ItemBinding.Builder<String> {
        this.itemVariableId = itemVar
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(id: Int, listener: (View, String) -> Unit): ItemBinding.Builder<String> {
        clickListeners.put(id, listener)
        return this
    }

    // Always uses the fixed position variable id.
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<String> {
        this.positionVariableId = 194
        return this
    }

    // Not supported by this builder.
    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        throw NullPointerException()
    }


    override fun build(): ItemBinding<String> {


        return object : ItemBinding<String> {

            override val itemVariableId = this@HeaderItemBuilder.itemVariableId
            override val positionVariableId = this@HeaderItemBuilder.positionVariableId
            override val itemCountVariableId = this@HeaderItemBuilder.itemCountVariableId
            override val layoutResId = this@HeaderItemBuilder.layoutResId
            override val lifecycleOwner = this@HeaderItemBuilder.lifecycleOwner
            override val extras = this@HeaderItemBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@HeaderItemBuilder.handler
            private val listeners = this@HeaderItemBuilder.clickListeners.clone()

            @Suppress("UNCHECKED_CAST")
            override fun canHandle(item: Any?): Boolean {
                // Null and non-String items are rejected before the handler is consulted.
                return item is String && handler(item)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {

                // As with the country binding, the cast depends on canHandle having already
                // filtered out non-String items.
                this@HeaderItemBuilder.bindingCallback(viewBinding, item as String, position, itemCount)
            }

            @Suppress("UNCHECKED_CAST")
            override fun setupClickListeners(view: View, item: Any?) {
                for (x in 0 until listeners.size()) {
                    val id: Int = listeners.keyAt(x)
                    val listener = listeners.valueAt(x)
                    // An id of -1 targets the header root, and an id missing from the row yields
                    // null and attaches nothing.
                    val targetView = if (id == -1) view else view.findViewById<View>(id)
                    targetView?.setOnClickListener { listener(it, item as String) }
                }
            }
        }
    }


}
