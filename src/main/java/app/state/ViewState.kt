/*
 * Describes how a screen state is shown: a title and message resolved from a Context, an optional
 * retry action, a badge, colors, spacing and dismissibility, plus a seen flag. The nested builder
 * gathers variable ids, extras and click listeners, and build() turns them into an ItemBinding
 * that draws any ViewState with the view_state layout. The companion keeps one shared binding and
 * an inflate helper for that same layout.
 */
package app.state

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import app.databinding.ModelBindingBase
import com.ajansnaber.goztepe.R

abstract class ViewState {

    /**
     * Only markSeen sets this; nothing here clears it, so once true it stays true.
     */
    private var seen: Boolean = false

    open val isSeen: Boolean get() = seen

    open fun markSeen() {
        seen = true
    }

    /**
     * Only the callback varies: text is always null and the label is always the retry string.
     */
    class RetryState(onRetry: () -> Unit) {
        val text: CharSequence? = null
        @StringRes val retryLabelRes: Int = R.string.retry
        val onRetry: () -> Unit = onRetry
    }

    open val badgeRes: Int? get() = null

    abstract fun getTitle(context: Context): CharSequence?
    abstract fun getMessage(context: Context): CharSequence?

    abstract val retryState: RetryState?
    open val primaryColor: Int = R.color.text_03
    open val secondaryColor: Int = R.color.text_03
    open val tertiaryColor: Int = R.color.text_03

    abstract val isDismissible: Boolean
    open val isRetryable: Boolean get() = false

    open val spacing: Int get() = 0

    class ViewStateBuilder : ItemBinding.Builder<ViewState> {
        /**
         * Stays 0 until setItemVariableId is called; BINDING_SPEC sets it to 87.
         */
        private var itemVariableId: Int = 0
        private var positionVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private val layoutResId: Int = R.layout.view_state
        private var lifecycleOwner: LifecycleOwner? = null
        /**
         * build() clones this and clickListeners, so extras or listeners added after build never
         * reach a built binding.
         */
        private val extras: SparseArray<Any?> = SparseArray()
        private var handlerCheck: (item: ViewState) -> Boolean = AlwaysTruePredicate
        /**
         * Keyed by view id; putting the same id again replaces the earlier listener.
         */
        private val clickListeners: SparseArray<(view: View, item: ViewState) -> Unit> = SparseArray()
        /**
         * build() does not copy this; onBindViewBinding reads the builder's field at each bind.
         */
        private var bindingCallback: (binding: ViewDataBinding, item: ViewState, position: Int, count: Int) -> Unit = NoOpBindingCallback

        override fun putExtra(key: Int, value: Any?) = apply {
            extras.put(key, value)
        }

        // The requested id is ignored; the item count variable is always 90.
        override fun setItemCountVariableId(id: Int) = apply {
            itemCountVariableId = 90
        }

        override fun setHandler(handler: (item: ViewState) -> Boolean) = throw NullPointerException()

        override fun setItemVariableId(id: Int) = apply {
            itemVariableId = id
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?) = apply {
            lifecycleOwner = owner
        }

        override fun setOnItemClickListener(id: Int, listener: (view: View, item: ViewState) -> Unit) = apply {
            clickListeners.put(id, listener)
        }

        // The requested id is ignored; the position variable is always 194.
        override fun setPositionVariableId(id: Int) = apply {
            positionVariableId = 194
        }

        /**
         * Snapshots the ids, layout, owner, handler and both SparseArrays, so later builder
         * changes leave this binding alone, except for bindingCallback.
         */
        override fun build(): ItemBinding<ViewState> = object : ItemBinding<ViewState> {
            private val clickListeners: SparseArray<(view: View, item: ViewState) -> Unit> =
                this@ViewStateBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@ViewStateBuilder.itemVariableId
            override val positionVariableId: Int = this@ViewStateBuilder.positionVariableId
            override val itemCountVariableId: Int = this@ViewStateBuilder.itemCountVariableId
            override val layoutResId: Int = this@ViewStateBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@ViewStateBuilder.lifecycleOwner
            override val extras: SparseArray<Any?> = this@ViewStateBuilder.extras.clone()
            private val handler: (item: ViewState) -> Boolean = this@ViewStateBuilder.handlerCheck
            override val diffCallback: DiffUtil.ItemCallback<*>? = null

            // The type check runs first, so the handler only sees a ViewState; with the default
            // predicate every ViewState is accepted.
            override fun canHandle(item: Any?): Boolean = item is ViewState && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Assumes canHandle passed; a non-ViewState item makes the cast throw
                // ClassCastException.
                bindingCallback(binding, item as ViewState, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray iterates keys in ascending order, so a -1 root entry is wired before
                // any non-negative view id.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // A key of -1 attaches the listener to the item's root view.
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // The item is captured here, so a recycled row must rerun this or its clicks
                    // report the old item.
                    target.setOnClickListener { listener(it, item as ViewState) }
                }
            }
        }
    }

    companion object {
        @JvmField
        val BINDING_SPEC: ItemBinding<ViewState> = ViewStateBuilder().apply {
            // Created once with the companion and shared by every adapter it is added to.
            setItemVariableId(87)
        }.build()

        /**
         * attachToRoot is false, so the caller attaches the root and sets its layout params.
         */
        fun inflate(parent: ViewGroup): ModelBindingBase =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_state, parent, false)
    }
}
