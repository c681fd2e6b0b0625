/*
 * Shows a product's history media as a paged list and keeps a "current/total" page label in step
 * with the page the user has snapped to. A builder copies its settings into a fixed ItemBinding
 * that tells the list which layout and binding variable to use for each media item. The snap
 * listener is the only writer of pageLabel, and it takes the total from the navigation arguments.
 * The label, the item binding and the listener are public fields with no getters.
 */
package se.velrivik.pitch.ui.fragment.collectid

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.collectid.CollectIdImageDetailsFragmentArgs
import com.ajansnaber.goztepe.R
import app.databinding.ValueBinding
import snap.SnapListener
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem
import se.velrivik.pitch.utils.BaseBindingFragment

class CollectIdImageDetailsFragment :
    BaseBindingFragment<ValueBinding>(R.layout.fragment_collect_id_image_details) {

    /**
     * Read lazily on first access; the page label takes its total from the images list here and
     * counts a null list as 0.
     */
    val argsLazy by navArgs<CollectIdImageDetailsFragmentArgs>()
    /**
     * Holds text such as "3/10"; postValue lets the snap listener set it from any thread, and only
     * the latest pending value is delivered.
     */
    @JvmField val pageLabel = MutableLiveData<String>()
    /**
     * The builder is thrown away after build(), so the item variable id and lifecycle owner set
     * here are fixed for this binding.
     */
    @JvmField val adapter = MediaItemBindingBuilder().apply {
        mItemVariableId = 87
        mLifecycleOwner = this@CollectIdImageDetailsFragment
    }.build()

    /**
     * Positions are zero-based, so position 2 with 5 images posts "3/5"; with a null image list it
     * posts "3/0".
     */
    @JvmField val pageChangeListener = object : SnapListener {
        override fun onSnapPositionChange(position: Int) {
            pageLabel.postValue("${position + 1}/${argsLazy.images?.size ?: 0}")
        }
    }

    /**
     * Settings collected here are copied into the ItemBinding when build() runs; only mOnBind is
     * still read from the builder after that.
     */
    class MediaItemBindingBuilder : ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
        var mLifecycleOwner: LifecycleOwner? = null
        var mItemVariableId: Int = 0
        var mPositionVariableId: Int = 0
        var mItemCountVariableId: Int = 0
        val mLayoutResId: Int = R.layout.item_collect_id_product_history_image
        /**
         * Keyed by binding variable id; build() clones it, so extras put after build() do not
         * reach an ItemBinding already built.
         */
        val mExtras = SparseArray<Any?>()
        /**
         * By default every item of the right type is accepted.
         */
        var mHandler: (CollectIdProductHistoryMediaItem) -> Boolean = { true }
        /**
         * Keyed by view id; see setupClickListeners for how each key is resolved to a view.
         */
        val mClickListeners = SparseArray<(View, CollectIdProductHistoryMediaItem) -> Unit>()
        var mOnBind: (ViewDataBinding, CollectIdProductHistoryMediaItem, Int, Int) -> Unit = { _, _, _, _ -> }

        override fun build(): ItemBinding<CollectIdProductHistoryMediaItem> =
            object : ItemBinding<CollectIdProductHistoryMediaItem> {
                private val clickListeners: SparseArray<(View, CollectIdProductHistoryMediaItem) -> Unit> =
                    mClickListeners.clone()
                override val itemVariableId: Int = mItemVariableId
                override val positionVariableId: Int = mPositionVariableId
                override val itemCountVariableId: Int = mItemCountVariableId
                override val layoutResId: Int = mLayoutResId
                override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
                override val extras: SparseArray<Any?> = mExtras.clone()
                private val handler: (CollectIdProductHistoryMediaItem) -> Boolean = mHandler
                override val diffCallback: DiffUtil.ItemCallback<*>? = null

                // Both the type check and the handler must pass; with the default handler any
                // media item is accepted, and null or any other type is rejected.
                override fun canHandle(item: Any?): Boolean =
                    item is CollectIdProductHistoryMediaItem && handler(item)

                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                    // The bind callback is read from the builder at bind time.
                    mOnBind(binding, item as CollectIdProductHistoryMediaItem, position, itemCount)
                }

                // Attaches every registered listener to its view; the non-null assertion throws if
                // the item layout has no view with the registered id.
                override fun setupClickListeners(view: View, item: Any?) {
                    val listeners = clickListeners
                    for (index in 0 until listeners.size()) {
                        val key = listeners.keyAt(index)
                        val listener = listeners.valueAt(index)
                        // A key of -1 targets the item's root view.
                        val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                        // The item is captured at setup time and cast on each click, so a click on
                        // an item of another type throws ClassCastException.
                        target.setOnClickListener { listener(it, item as CollectIdProductHistoryMediaItem) }
                    }
                }
            }

        /**
         * Putting the same variable id twice keeps only the later value.
         */
        override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            mExtras.put(variableId, value)
            return this
        }

        // The variable id is fixed; the argument is ignored.
        override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            mItemCountVariableId = 90
            return this
        }

        /**
         * Stored exactly as passed, unlike the position and item-count setters.
         */
        override fun setItemVariableId(variableId: Int): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            mItemVariableId = variableId
            return this
        }

        /**
         * Copied into the ItemBinding at build(); a later change here does not affect a binding
         * already built.
         */
        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            mLifecycleOwner = owner
            return this
        }

        override fun setOnItemClickListener(
            viewId: Int,
            listener: (View, CollectIdProductHistoryMediaItem) -> Unit,
        ): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            // put replaces an earlier listener for the same view id, so each view keeps at most
            // one listener.
            mClickListeners.put(viewId, listener)
            return this
        }

        // The variable id is fixed; the argument is ignored.
        override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<CollectIdProductHistoryMediaItem> {
            mPositionVariableId = 194
            return this
        }

        // Not supported by this builder.
        override fun setHandler(
            handler: (CollectIdProductHistoryMediaItem) -> Boolean,
        ): ItemBinding.Builder<CollectIdProductHistoryMediaItem> = throw NullPointerException()
    }
}
