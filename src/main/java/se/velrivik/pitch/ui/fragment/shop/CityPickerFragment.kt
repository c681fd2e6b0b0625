/*
 * Shows a bottom-sheet dialog that lists cities under header rows and reports the city the user
 * taps. Once the binding exists, the country passed in the "country" argument is handed to the
 * view model. The adapter config holds two item bindings, and their canHandle checks split the
 * work: the city binding takes Address.City items and the header binding takes String items.
 * Tapping a city row calls onCitySelected with that city and then dismisses the dialog. Each
 * builder gathers settings into mutable fields, and build() copies them into a fixed item binding.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingConfig
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ShopFragmentBaseBinding
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import app.shop.CityListViewModel

class CityPickerFragment :
    BaseBindingBottomSheetFragment<ShopFragmentBaseBinding>(R.layout.fragment_shop_city_picker) {
    override val instanceVariableId: Int = 61
    val viewModel: CityListViewModel by viewModels()

    /**
     * Callback for the tapped city; it stays a no-op until the host assigns it, so the host must
     * set it before a tap to receive the result.
     */
    var onCitySelected: (City: Address.City) -> Unit = {}

    val cityItemBinding: ItemBinding<Address.City> = CityItemBindingBuilder()
        .setItemVariableId(25)
        .putExtra(129, ItemClickAdapter<Address.City> {
            // The lambda reads onCitySelected when the tap happens, so a callback assigned after
            // this binding was built is still the one that gets called.
            onCitySelected(it)
            dismiss()
        })
        .build()

    /**
     * Header rows register no click listeners, so tapping a header neither selects a city nor
     * dismisses the sheet.
     */
    private val headerItemBinding: ItemBinding<String> = HeaderItemBindingBuilder()
        .setItemVariableId(87)
        .build()

    /**
     * Registers both row bindings in one config, with the fragment as the lifecycle owner.
     */
    val adapter: BindingConfig = ImmutableBindingConfig(BindingConfigBuilder().also {
        it.addItemBinding(cityItemBinding)
        it.addItemBinding(headerItemBinding)
        it.lifecycleOwner = this
    })

    override fun onBindingCreated(binding: ShopFragmentBaseBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // A missing arguments bundle or an absent "country" entry leaves the view model's selected
        // country unchanged.
        arguments?.getParcelable<Address.Country>("country")?.let {
            viewModel.selectedCountry = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppTheme_BottomSheet_Dialog
        )
        // Keeps this fragment instance across configuration changes, so the view model reference
        // and the onCitySelected callback survive a rotation.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }
}

// Builds the item binding for the city rows.
class CityItemBindingBuilder : ItemBinding.Builder<Address.City> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.view_item_city
    private val mExtras = SparseArray<Any?>()
    /**
     * The default filter accepts every city, so canHandle reduces to the type check.
     */
    private var handler: (Address.City) -> Boolean = AlwaysTrueFilter
    /**
     * Keyed by view id; a later put with the same id replaces the earlier listener.
     */
    private val mClickListeners = SparseArray<(View, Address.City) -> Unit>()
    /**
     * The default binder does nothing, leaving all row content to the item variable and the
     * extras.
     */
    private var binder: (ViewDataBinding, Address.City, Int, Int) -> Unit = NoOpBinder

    /**
     * Each call yields an independent binding: listeners and extras are cloned, so later builder
     * calls do not change bindings already built.
     */
    override fun build(): ItemBinding<Address.City> = object : ItemBinding<Address.City> {
        private val clickListeners: SparseArray<(View, Address.City) -> Unit> = mClickListeners.clone()
        override val itemVariableId: Int = this@CityItemBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@CityItemBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@CityItemBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@CityItemBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@CityItemBindingBuilder.lifecycleOwner
        override val extras: SparseArray<*> = mExtras.clone()
        // Captured at build time, whereas onBindViewBinding below reads the builder's binder again
        // on every bind.
        private val handler: (Address.City) -> Boolean = this@CityItemBindingBuilder.handler
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Example: a String header item fails the type check and returns false here, so the city
        // binding never tries to bind it; null also returns false.
        override fun canHandle(item: Any?): Boolean = item is Address.City && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            // The cast holds for items that passed canHandle; any other item would throw
            // ClassCastException.
            this@CityItemBindingBuilder.binder(binding, item as Address.City, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            // Attaches one listener per registered id each time a row is set up, replacing any
            // listener that view already had.
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                // A key of -1 stands for the item's root view
                val target: View = if (key == -1) view else view.requireViewById<View>(key)
                target.setOnClickListener { listener(it, item as Address.City) }
            }
        }
    }

    /**
     * A repeated id replaces the value stored earlier for that id.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Address.City> {
        mExtras.put(id, value)
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Address.City> {
        itemCountVariableId = id
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<Address.City> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Address.City> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, Address.City) -> Unit
    ): ItemBinding.Builder<Address.City> {
        mClickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Address.City> {
        positionVariableId = id
        return this
    }

    override fun setHandler(handler: (Address.City) -> Boolean): ItemBinding.Builder<Address.City> {
        throw NullPointerException()
    }
}

// Builds the item binding for the picker's header rows.
class HeaderItemBindingBuilder : ItemBinding.Builder<String> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private val layoutResId = R.layout.view_item_shop_picker_header
    private val mExtras = SparseArray<Any?>()
    /**
     * Accepts every string, so any String item in the list is treated as a header.
     */
    private var handler: (String) -> Boolean = AlwaysTrueFilter
    private val mClickListeners = SparseArray<(View, String) -> Unit>()
    private var binder: (ViewDataBinding, String, Int, Int) -> Unit = NoOpBinder

    /**
     * Mirrors the city builder's build, but handles String items and inflates the picker header
     * layout.
     */
    override fun build(): ItemBinding<String> = object : ItemBinding<String> {
        private val clickListeners: SparseArray<(View, String) -> Unit> = mClickListeners.clone()
        override val itemVariableId: Int = this@HeaderItemBindingBuilder.itemVariableId
        override val positionVariableId: Int = this@HeaderItemBindingBuilder.positionVariableId
        override val itemCountVariableId: Int = this@HeaderItemBindingBuilder.itemCountVariableId
        override val layoutResId: Int = this@HeaderItemBindingBuilder.layoutResId
        override val lifecycleOwner: LifecycleOwner? = this@HeaderItemBindingBuilder.lifecycleOwner
        override val extras: SparseArray<*> = mExtras.clone()
        private val handler: (String) -> Boolean = this@HeaderItemBindingBuilder.handler
        override val diffCallback: DiffUtil.ItemCallback<*>? = null

        // Example: an Address.City item fails the type check here, so the city binding handles it
        // instead.
        override fun canHandle(item: Any?): Boolean = item is String && handler(item)

        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
            this@HeaderItemBindingBuilder.binder(binding, item as String, position, itemCount)
        }

        override fun setupClickListeners(view: View, item: Any?) {
            for (index in 0 until clickListeners.size()) {
                val key = clickListeners.keyAt(index)
                val listener = clickListeners.valueAt(index)
                // A key of -1 stands for the item's root view
                val target: View = if (key == -1) view else view.requireViewById<View>(key)
                target.setOnClickListener { listener(it, item as String) }
            }
        }
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<String> {
        mExtras.put(id, value)
        return this
    }

    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<String> {
        itemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(id: Int): ItemBinding.Builder<String> {
        itemVariableId = id
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
        lifecycleOwner = owner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, String) -> Unit
    ): ItemBinding.Builder<String> {
        mClickListeners.put(id, listener)
        return this
    }

    override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> {
        positionVariableId = 194
        return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
        throw NullPointerException()
    }
}
