/*
 * Shows a scanned product: it collects image URLs from the product's media, starts loading the
 * product's event history through a view model scoped to the activity, and exposes the tabs for
 * the product. In onCreate the URLs are filled and the history request is kept in the view model
 * under a key. Once the binding exists, handlers for the history, event and message streams are
 * registered with the view's lifecycle. Tab decides which tabs appear: About always, and History
 * only when there is history to show.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.collectid.CollectIdScannedArgs
import app.collectid.ImageListOpener
import app.collectid.ScannedVideoClickHandler
import app.collectid.TabItemBindingBuilder
import com.ajansnaber.goztepe.R
import app.databinding.CollectIdTabsBinding
import app.paging.ResultMapper
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.ObservableList
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.observeFragmentView
import app.collectid2.CollectIdViewModel
import app.collectid2.ProductHistoryObserver

@Suppress("UNCHECKED_CAST")
class CollectIdScannedFragment :
    ImmersiveBindingFragment<CollectIdTabsBinding>(R.layout.collect_id_scanned_fragment) {
    /**
     * Scoped to the activity, so every fragment of that activity shares this instance, including
     * the subscriptions stored in it.
     */
    private val viewModel by activityViewModels<CollectIdViewModel>()
    val argsLazy by navArgs<CollectIdScannedArgs>()
    /**
     * Each media entry adds up to two URLs, large then thumb; two entries with both sizes give
     * large1, thumb1, large2, thumb2.
     */
    @JvmField val imageUrls = ObservableList<String>()
    /**
     * Built once at fragment construction from a builder that is then dropped, so these settings
     * are fixed for this binding.
     */
    @JvmField val adapter = ImageUrlBindingBuilder().apply {
        mItemVariableId = 87
        mLifecycleOwner = this@CollectIdScannedFragment
    }.build()

    /**
     * Starts as an empty list, so no tabs are shown until a new list is set.
     */
    @JvmField val tabItems: MutableLiveData<List<se.velrivik.pitch.utils.TabItem<MutableLiveData<Int>?>>> = MutableLiveData(listOf())
    /**
     * Lazy because viewLifecycleOwner throws if read before the view exists. The first access must
     * come after the view is created.
     * It is made anew for each view (its binding reads it when the tab items change), so the tabs
     * live with the view shown.
     */
    val itemBinder get() = lazy {
        TabItemBindingBuilder().apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(239)
        }.build()
    }

    override val instanceVariableId: Int = 61

    /**
     * Each handler is given this fragment, and the history handler also gets the binding, so they
     * act on the view that is current when they run.
     */
    override fun onBindingCreated(binding: CollectIdTabsBinding, savedInstanceState: Bundle?) {
        viewModel.productHistory.observeFragmentView(this, TabsUpdateHandler(this, binding))
        viewModel.productEvents.observeFragmentView(this, ImageListOpener(this))
        viewModel.messages.observeFragmentView(this, ScannedVideoClickHandler(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An entry with neither URL adds nothing, and one with only one size adds one URL.
        argsLazy.collectIdProduct.media.forEach {
            it.artifacts.large?.let { url -> imageUrls.add(url) }
            it.artifacts.thumb?.let { url -> imageUrls.add(url) }
        }

        val model = viewModel
        val args = argsLazy
        // Loads the product history and keeps the subscription under its key.
        val productHistory = model.storage.api.getCollectIdProductEvents(args.userProductId)
        // Observers receive only the data field of the response.
        val mapped = productHistory.map { it.data }
        // Success goes to ProductHistoryObserver through doOnSuccess; the empty error callback
        // stops a failed request from reaching RxJava's global error handler.
        model.putDisposable("get_product_history", mapped.doOnSuccess(app.rx.subscribe.FunctionConsumer(ProductHistoryObserver(model))).subscribe({ }, { }))
    }

    /**
     * Same shape as the media item builder, but for URL strings and with its own fixed layout.
     */
    class ImageUrlBindingBuilder : ItemBinding.Builder<String> {
        var mLifecycleOwner: LifecycleOwner? = null
        var mItemVariableId: Int = 0
        var mPositionVariableId: Int = 0
        var mItemCountVariableId: Int = 0
        val mLayoutResId: Int = R.layout.item_scanned_collectid_image
        val mExtras = SparseArray<Any?>()
        var mHandler: (String) -> Boolean = { true }
        val mClickListeners = SparseArray<(View, String) -> Unit>()
        var mOnBind: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }

        override fun build(): ItemBinding<String> =
            object : ItemBinding<String> {
                private val clickListeners: SparseArray<(View, String) -> Unit> = mClickListeners.clone()
                override val itemVariableId: Int = mItemVariableId
                override val positionVariableId: Int = mPositionVariableId
                override val itemCountVariableId: Int = mItemCountVariableId
                override val layoutResId: Int = mLayoutResId
                override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
                override val extras: SparseArray<Any?> = mExtras.clone()
                private val handler: (String) -> Boolean = mHandler
                override val diffCallback: DiffUtil.ItemCallback<*>? = null

                // With the default handler any non-null String is accepted.
                override fun canHandle(item: Any?): Boolean = item is String && handler(item)

                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    // The bind callback is read from the builder at bind time.
                    mOnBind(binding, item as String, position, itemCount)
                }

                override fun setupClickListeners(view: View, item: Any?) {
                    val listeners = clickListeners
                    for (index in 0 until listeners.size()) {
                        val key = listeners.keyAt(index)
                        val listener = listeners.valueAt(index)
                        // A key of -1 targets the item's root view.
                        val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                        // The item captured at setup is cast on each click, so a non-String item
                        // throws ClassCastException there.
                        target.setOnClickListener { listener(it, item as String) }
                    }
                }
            }

        override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<String> {
            mExtras.put(variableId, value)
            return this
        }

        // The variable id is fixed; the argument is ignored.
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

        /**
         * put replaces an earlier listener for the same view id.
         */
        override fun setOnItemClickListener(viewId: Int, listener: (View, String) -> Unit): ItemBinding.Builder<String> {
            mClickListeners.put(viewId, listener)
            return this
        }

        // The variable id is fixed; the argument is ignored.
        override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<String> {
            mPositionVariableId = 194
            return this
        }

        // Not supported by this builder.
        override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> =
            throw NullPointerException()
    }

    /**
     * Each tab holds the string resource for its title.
     */
    enum class Tab(@StringRes val titleResId: Int) {
        ABOUT(R.string.collect_id_tab_title_about),
        HISTORY(R.string.collect_id_tab_title_history);

        /**
         * Only the title is filled, from resources in the given context; the other two values are
         * null.
         */
        fun provideTabItem(context: Context): se.velrivik.pitch.utils.TabItem<MutableLiveData<Int>?> {
            return se.velrivik.pitch.utils.TabItem(
                null,
                context.getString(titleResId),
                null
            )
        }

        companion object {
            /**
             * false gives [ABOUT] and true gives [ABOUT, HISTORY]; ABOUT is always added first.
             */
            fun tabsFor(hasHistory: Boolean): Array<Tab> {
                return buildList {
                    add(ABOUT)
                    if (hasHistory) add(HISTORY)
                }.toTypedArray()
            }
        }
    }

    companion object {
        /**
         * Index 0 is always ABOUT, because tabsFor puts it first in every case.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
