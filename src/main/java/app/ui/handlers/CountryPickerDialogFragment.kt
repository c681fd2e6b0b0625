/*
 * Shows a bottom-sheet dialog that lists countries and reports the one the user taps.
 * Launcher.show creates the fragment, stores the callback and shows it. The init block builds two
 * item bindings, one for Country rows and one for String header rows, and puts them in one
 * immutable adapter config. A tap on a country row calls onCountrySelected and then dismisses the
 * dialog. The isLoading and isRefreshing LiveData reach every country row as extras, and the
 * countries stream emits the loaded country list again each time the search query settles.
 */
package app.ui.handlers

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingConfig
import app.binding.BindingConfigBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ItemBinding
import app.chat.listeners.ItemClickAdapter
import app.databinding.FrameLayoutBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.toLiveData
import java.util.concurrent.TimeUnit

class CountryPickerDialogFragment : BaseBindingBottomSheetFragment<FrameLayoutBinding>(R.layout.fragment_country_picker) {

    companion object Launcher {
        /**
         * The callback is set before show(), so it is already in place when rows become tappable.
         * The two flags are the same LiveData objects that init stored as row extras, so any value
         * set here or later is seen by the rows.
         */
        fun show(manager: FragmentManager, onCountrySelected: (Country) -> Unit) {
            val fragment = CountryPickerDialogFragment()
            fragment.onCountrySelected = onCountrySelected
            fragment.isLoading.value = true
            fragment.isRefreshing.value = false
            fragment.show(manager, "CountryPickerDialogFragment")
        }
    }

    override val instanceVariableId: Int = 61

    val adapter: BindingConfig

    val countryItem: ItemBinding<Country>

    val headerItem: ItemBinding<String>

    /**
     * This must stay above init, because property initializers and init blocks run in declaration
     * order. If it were declared below init, putExtra would receive null.
     */
    val isLoading = MutableLiveData<Boolean>(true)

    val isRefreshing = MutableLiveData<Boolean>(false)

    /**
     * Seeded with an empty string, so the search side emits once before any input arrives.
     */
    val searchQuerySubject = BehaviorSubject.createDefault("")

    /**
     * This is lazy because requireContext throws until the fragment is attached, so the first read
     * must come after attachment. combineLatest emits once both sources have a value, and again
     * whenever either source emits. For example, the seed "" passes distinctUntilChanged and then
     * waits 500 ms in debounce; once the country list has also arrived, the list is emitted.
     * Typing "sw" and then "swe" within 500 ms gives only one more emission. The combiner keeps
     * only the country list.
     */
    val countries by lazy {

        Observable.combineLatest(
            searchQuerySubject
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS),
            Observable.fromPublisher(Country.getAll(requireContext())
                .toFlowable()),
            { query, comps -> comps }

        )
            .observeOn(Schedulers.computation())
            .map { comps -> comps }
            .toLiveData()


    }

    /**
     * This runs during construction, before any lifecycle callback. The click lambda reads
     * onCountrySelected only when a row is clicked, so that property can be declared below this
     * block and replaced later by Launcher.show.
     */
    init {

        // 87: item variable, 129: click handler, 226/224: loading and refreshing flags
        countryItem = CountryItemBuilder().apply {
            mItemVariableId = 87
            // The callback runs before dismiss(), so if the callback throws, the dialog stays
            // open.
            putExtra(129, ItemClickAdapter({ country: Country ->
                onCountrySelected(country)
                dismiss()
            }))
            putExtra(226, isLoading)
            putExtra(224, isRefreshing)
        }.build()

        // Header rows share the item variable id but register no extras and no click listener.
        headerItem = HeaderItemBuilder().apply {
            mItemVariableId = 87
        }.build()

        // Both bindings go into one config. Each binding's canHandle tells rows apart: Country
        // items match countryItem and String items match headerItem.
        adapter = ImmutableBindingConfig(BindingConfigBuilder().apply {
            addItemBinding(countryItem)
            addItemBinding(headerItem)
            lifecycleOwner = this@CountryPickerDialogFragment
        })


    }

    /**
     * The default is a no-op, so a tap does nothing harmful when no callback was set.
     * retainInstance, set in onCreate, keeps this instance, and with it this lambda, across
     * configuration changes.
     */
    var onCountrySelected: (Country) -> Unit = {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog);
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the superclass returns another Dialog type.
        // Setting STATE_EXPANDED opens the sheet at full height instead of stopping at its peek
        // height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.also { b ->
            b.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog

    }

    /**
     * Collects ids, extras and click listeners for country rows and fixes them into an ItemBinding
     * in build(). Each setter returns this so calls can be chained.
     */
    class CountryItemBuilder : ItemBinding.Builder<Country> {
        override fun setOnItemClickListener(
            viewId: Int,
            listener: (View, Country) -> Unit
        ): ItemBinding.Builder<Country> {
            mClickListeners.put(viewId, listener)
            return this
        }

        override fun setHandler(canHandle: (Country) -> Boolean): ItemBinding.Builder<Country> {
            throw NullPointerException()
        }

        override fun putExtra(
            id: Int,
            value: Any?
        ): ItemBinding.Builder<Country> {
            mExtras.put(id, value)
            return this
        }

        override fun setItemVariableId(id: Int): ItemBinding.Builder<Country> {
            mItemVariableId = id
            return this
        }

        override fun setPositionVariableId(id: Int): ItemBinding.Builder<Country> {
            mPositionVariableId = id
            return this
        }

        override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Country> {
            mItemCountVariableId = id
            return this
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Country> {
            mLifecycleOwner = owner
            return this
        }

        /**
         * build() takes a snapshot. Listeners and extras are cloned as shallow SparseArray copies,
         * and the ids, layout, lifecycle owner and canHandleFilter are copied into the object, so
         * later changes to the builder do not reach this binding. bindingCallback is the
         * exception: it is read from the builder on every bind, so reassigning it after build()
         * still takes effect.
         */
        override fun build(): ItemBinding<Country> {
            val capturedListeners = mClickListeners.clone()
            return object : ItemBinding<Country> {
                private val clickListeners = capturedListeners
                override val itemVariableId = this@CountryItemBuilder.mItemVariableId
                override val positionVariableId = this@CountryItemBuilder.mPositionVariableId
                override val itemCountVariableId = this@CountryItemBuilder.mItemCountVariableId
                override val layoutResId = this@CountryItemBuilder.layoutResId
                override val lifecycleOwner = this@CountryItemBuilder.mLifecycleOwner
                override val extras = this@CountryItemBuilder.mExtras.clone()
                private val canHandleFilter = this@CountryItemBuilder.canHandleFilter
                // For example, a Country with the default filter returns true, while a String
                // returns false and is handled by headerItem.
                override fun canHandle(item: Any?): Boolean {
                    return item is Country && canHandleFilter(item)
                }

                override val diffCallback: DiffUtil.ItemCallback<*>?
                    get() = null


                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    bindingCallback(binding, item as Country, position, itemCount)
                }

                // Key -1 targets the row's root view; any other key is looked up with
                // findViewById. Because of the !!, every registered id must exist in the row
                // layout, or setup throws NullPointerException.
                override fun setupClickListeners(view: View, item: Any?) {
                    for (i in 0 until clickListeners.size()) {
                        val id = clickListeners.keyAt(i)
                        val listener = clickListeners.valueAt(i)
                        val targetView = if (id == -1) view else view.findViewById<View>(id)
                        targetView!!.setOnClickListener { listener(it, item as Country) }
                    }
                }
            }
        }

        var mLifecycleOwner: LifecycleOwner? = null
        var mItemVariableId: Int = 0
        var mPositionVariableId: Int = 0
        var mItemCountVariableId: Int = 0
        var canHandleFilter: (Country) -> Boolean = { true }
        var bindingCallback: (ViewDataBinding, Country, Int, Int) -> Unit = { _, _, _, _ -> }

        /**
         * There is no setter for this, so every binding from this builder inflates this layout.
         */
        private val layoutResId: Int = R.layout.view_item_country
        private val mClickListeners = SparseArray<(View, Country) -> Unit>()
        private val mExtras = SparseArray<Any?>()
    }

    /**
     * Works the same way as CountryItemBuilder, but for String header rows with the header layout.
     * The same snapshot rules apply in build(), and bindingCallback is again read at bind time.
     */
    class HeaderItemBuilder : ItemBinding.Builder<String> {
        override fun setOnItemClickListener(
            viewId: Int,
            listener: (View, String) -> Unit
        ): ItemBinding.Builder<String> {
            mClickListeners.put(viewId, listener)
            return this
        }

        override fun setHandler(canHandle: (String) -> Boolean): ItemBinding.Builder<String> {
            throw NullPointerException()
        }

        override fun putExtra(
            id: Int,
            value: Any?
        ): ItemBinding.Builder<String> {
            mExtras.put(id, value)
            return this
        }

        override fun setItemVariableId(id: Int): ItemBinding.Builder<String> {
            mItemVariableId = id
            return this
        }

        override fun setPositionVariableId(id: Int): ItemBinding.Builder<String> {
            mPositionVariableId = id
            return this
        }

        override fun setItemCountVariableId(id: Int): ItemBinding.Builder<String> {
            mItemCountVariableId = id
            return this
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<String> {
            mLifecycleOwner = owner
            return this
        }

        override fun build(): ItemBinding<String> {
            val capturedListeners = mClickListeners.clone()
            return object : ItemBinding<String> {
                private val clickListeners = capturedListeners
                override val itemVariableId = this@HeaderItemBuilder.mItemVariableId
                override val positionVariableId = this@HeaderItemBuilder.mPositionVariableId
                override val itemCountVariableId = this@HeaderItemBuilder.mItemCountVariableId
                override val layoutResId = this@HeaderItemBuilder.layoutResId
                override val lifecycleOwner = this@HeaderItemBuilder.mLifecycleOwner
                override val extras = this@HeaderItemBuilder.mExtras.clone()
                private val canHandleFilter = this@HeaderItemBuilder.canHandleFilter
                override fun canHandle(item: Any?): Boolean {
                    // With the default filter, any String matches, so every plain string in the
                    // list is rendered as a header.
                    return item is String && canHandleFilter(item)
                }

                override val diffCallback: DiffUtil.ItemCallback<*>?
                    get() = null


                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    bindingCallback(binding, item as String, position, itemCount)
                }

                override fun setupClickListeners(view: View, item: Any?) {
                    for (i in 0 until clickListeners.size()) {
                        val id = clickListeners.keyAt(i)
                        val listener = clickListeners.valueAt(i)
                        // As with country rows, -1 means the root view, and an id missing from the
                        // layout makes !! throw.
                        val targetView = if (id == -1) view else view.findViewById<View>(id)
                        targetView!!.setOnClickListener { listener(it, item as String) }
                    }
                }
            }
        }

        var mLifecycleOwner: LifecycleOwner? = null
        var mItemVariableId: Int = 0
        var mPositionVariableId: Int = 0
        var mItemCountVariableId: Int = 0
        var canHandleFilter: (String) -> Boolean = { true }
        var bindingCallback: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }

        private val layoutResId: Int = R.layout.view_item_country_header
        private val mClickListeners = SparseArray<(View, String) -> Unit>()
        private val mExtras = SparseArray<Any?>()
    }

}
