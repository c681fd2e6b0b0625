/*
 * Shows a bottom-sheet list of districts for a city and hands the tapped district back through a
 * callback. Two inline ItemBinding builders describe the two row kinds, District rows and String
 * header rows, and each is built once while the fragment is constructed. Both bindings are then
 * combined into one immutable adapter config. A district row carries a click adapter as an extra,
 * which calls onDistrictSelected and then dismisses the sheet. The city to list comes from the
 * "city" argument, which is copied into the view model once the binding exists.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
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
import app.databinding.ShopFragmentBinding4
import app.chat.listeners.ItemClickAdapter
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import app.shop.DistrictListViewModel

class DistrictPickerFragment :
    BaseBindingBottomSheetFragment<ShopFragmentBinding4>(R.layout.fragment_shop_district_picker) {

    /**
     * View model scoped to this fragment; onBindingCreated writes the selected city into it.
     */
    internal val viewModel: DistrictListViewModel by viewModels()

    /**
     * Starts as a no-op, so a tap before the host assigns it only dismisses the sheet; it is read
     * at click time, so assigning it any time before the tap is enough.
     */
    var onDistrictSelected: (Address.District) -> Unit = { }

    /**
     * Builder state lives in the anonymous object's fields, and build() snapshots most of it into
     * the ItemBinding that is kept.
     */
    private val districtItem: ItemBinding<Address.District> =
        object : ItemBinding.Builder<Address.District> {
            var mLifecycleOwner: LifecycleOwner? = null
            val mExtras = SparseArray<Any?>()
            var mPredicate: (Address.District) -> Boolean = AcceptAllMatcher
            var mItemVariableId = 0
            var mPositionVariableId = 0
            var mItemCountVariableId = 0
            val mLayoutResId = R.layout.view_item_district
            val mClickListeners = SparseArray<(View, Address.District) -> Unit>()
            // Called on every bind with the item, position and count; NoOpBindingAction does
            // nothing with them.
            var mBinder: (ViewDataBinding, Address.District, Int, Int) -> Unit = NoOpBindingAction

            override fun build(): ItemBinding<Address.District> = object : ItemBinding<Address.District> {
                // Listeners and extras are cloned, and the ids and predicate are copied, so
                // builder changes after build() do not reach this binding; mBinder alone is read
                // from the builder on each bind.
                private val clickListeners: SparseArray<(View, Address.District) -> Unit> = mClickListeners.clone()
                override val itemVariableId: Int = mItemVariableId
                // Neither setPositionVariableId nor setItemCountVariableId is called on this
                // builder, so the position and item count ids stay 0 here.
                override val positionVariableId: Int = mPositionVariableId
                override val itemCountVariableId: Int = mItemCountVariableId
                override val layoutResId: Int = mLayoutResId
                override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
                override val extras: SparseArray<*> = mExtras.clone()
                private val predicate: (Address.District) -> Boolean = mPredicate
                override val diffCallback: DiffUtil.ItemCallback<*>? = null

                // Only District instances pass, and AcceptAllMatcher lets every one of them
                // through, so this binding never claims a String header.
                override fun canHandle(item: Any?): Boolean = item is Address.District && predicate(item)

                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    // The cast holds only for items that passed canHandle; any other type throws
                    // ClassCastException.
                    mBinder(binding, item as Address.District, position, itemCount)
                }

                override fun setupClickListeners(view: View, item: Any?) {
                    val listeners = clickListeners
                    // One listener per registered view id; setOnItemClickListener is never called
                    // on this builder, so for district rows the loop runs zero times and taps
                    // reach the item only through the extra.
                    for (i in 0 until listeners.size()) {
                        val key = listeners.keyAt(i)
                        val listener = listeners.valueAt(i)
                        // -1 targets the item root view itself
                        val target: View = if (key == -1) view else view.requireViewById<View>(key)
                        // The item is captured per call, so rebinding a recycled view replaces the
                        // listener with one for the new item.
                        target.setOnClickListener { listener(it, item as Address.District) }
                    }
                }
            }

            override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<Address.District> {
                mExtras.put(variableId, value)
                return this
            }

            // the item count variable id is fixed, whatever is passed
            override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Address.District> {
                mItemCountVariableId = 90
                return this
            }

            override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Address.District> {
                mItemVariableId = variableId
                return this
            }

            override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Address.District> {
                mLifecycleOwner = owner
                return this
            }

            override fun setOnItemClickListener(
                viewId: Int,
                listener: (View, Address.District) -> Unit
            ): ItemBinding.Builder<Address.District> {
                mClickListeners.put(viewId, listener)
                return this
            }

            // the position variable id is fixed, whatever is passed
            override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Address.District> {
                mPositionVariableId = 194
                return this
            }

            override fun setHandler(handler: (Address.District) -> Boolean): ItemBinding.Builder<Address.District> {
                throw NullPointerException()
            }
        }.apply { mItemVariableId = 46 }
            .putExtra(129, ItemClickAdapter<Address.District> {
                onDistrictSelected(it)
                dismiss()
            })
            .build()

    /**
     * Header rows are plain Strings, filtered by AlwaysTrueFilter and bound by
     * NoOpBinder. They share the adapter with district rows.
     */
    private val headerItem: ItemBinding<String> =
        object : ItemBinding.Builder<String> {
            var mLifecycleOwner: LifecycleOwner? = null
            val mExtras = SparseArray<Any?>()
            var mPredicate: (String) -> Boolean = AlwaysTrueFilter
            var mItemVariableId = 0
            var mPositionVariableId = 0
            var mItemCountVariableId = 0
            val mLayoutResId = R.layout.view_item_shop_picker_header
            val mClickListeners = SparseArray<(View, String) -> Unit>()
            var mBinder: (ViewDataBinding, String, Int, Int) -> Unit = NoOpBinder

            // Built like the district binding and with the same snapshot rules; only the type
            // check, layout and item variable id differ, and it gets no extras.
            override fun build(): ItemBinding<String> = object : ItemBinding<String> {
                private val clickListeners: SparseArray<(View, String) -> Unit> = mClickListeners.clone()
                override val itemVariableId: Int = mItemVariableId
                override val positionVariableId: Int = mPositionVariableId
                override val itemCountVariableId: Int = mItemCountVariableId
                override val layoutResId: Int = mLayoutResId
                override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
                override val extras: SparseArray<*> = mExtras.clone()
                private val predicate: (String) -> Boolean = mPredicate
                override val diffCallback: DiffUtil.ItemCallback<*>? = null

                // Any non-String fails before the predicate is consulted, so a District can never
                // be claimed by this binding.
                override fun canHandle(item: Any?): Boolean = item is String && predicate(item)

                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    mBinder(binding, item as String, position, itemCount)
                }

                override fun setupClickListeners(view: View, item: Any?) {
                    val listeners = clickListeners
                    for (i in 0 until listeners.size()) {
                        val key = listeners.keyAt(i)
                        val listener = listeners.valueAt(i)
                        // -1 targets the item root view itself
                        val target: View = if (key == -1) view else view.requireViewById<View>(key)
                        target.setOnClickListener { listener(it, item as String) }
                    }
                }
            }

            override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<String> {
                mExtras.put(variableId, value)
                return this
            }

            // the item count variable id is fixed, whatever is passed
            override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<String> {
                mItemCountVariableId = 90
                return this
            }

            override fun setItemVariableId(variableId: Int): ItemBinding.Builder<String> {
                mItemVariableId = variableId
                return this
            }

            override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
                mLifecycleOwner = owner
                return this
            }

            override fun setOnItemClickListener(
                viewId: Int,
                listener: (View, String) -> Unit
            ): ItemBinding.Builder<String> {
                mClickListeners.put(viewId, listener)
                return this
            }

            // the position variable id is fixed, whatever is passed
            override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String> {
                mPositionVariableId = 194
                return this
            }

            override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
                throw NullPointerException()
            }
        }.apply { mItemVariableId = 87 }
            .build()

    /**
     * One binding accepts only District and the other only String, so no item can match both, and
     * a list that mixes them gets one layout per item whatever the registration order.
     */
    val adapter: BindingConfig = ImmutableBindingConfig(BindingConfigBuilder().apply {
        addItemBinding(districtItem)
        addItemBinding(headerItem)
        lifecycleOwner = this@DistrictPickerFragment
    })

    override val instanceVariableId: Int = 61
    override fun onBindingCreated(binding: ShopFragmentBinding4, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The argument is optional; when it is missing, selectedCity keeps the value it already
        // had.
        arguments?.getParcelable<Address.City>("city")?.let {
            viewModel.selectedCity = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
        // Keeps this instance, with its assigned onDistrictSelected, across configuration changes;
        // a recreated fragment would start with the no-op callback again.
        retainInstance = true
    }

    // keeps fragment in expanded state
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes super returns a BottomSheetDialog and throws ClassCastException
        // otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Setting the state before the dialog is shown makes it open fully expanded rather than at
        // the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }
}
