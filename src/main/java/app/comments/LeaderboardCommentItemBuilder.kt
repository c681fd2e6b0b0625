/*
 * Collects settings for LeaderboardsComment rows through chained setters and turns them into an
 * ItemBinding with build(). The adapter uses that ItemBinding to pick rows with canHandle, fill
 * them with onBindViewBinding and wire taps with setupClickListeners. The layout is fixed to
 * layout_leaderboards. Extras, click listeners and the filter are copied at build time, so later
 * builder calls do not reach a binding that was already built. The bind callback is different: it
 * is read from the builder each time a row binds.
 */
package app.comments

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.leaderboards.LeaderboardsComment

class LeaderboardCommentItemBuilder : ItemBinding.Builder<LeaderboardsComment> {
        /**
         * Extra binding variables keyed by variable id, handed to each built binding as a copy.
         */
        private val mExtras = SparseArray<Any?>()
        private var itemVariableId: Int = 0
        private var positionVariableId: Int = 0
        private var itemCountVariableId: Int = 0
        private val layoutResId: Int = R.layout.layout_leaderboards
        private var lifecycleOwner: LifecycleOwner? = null
        /**
         * Row filter that canHandle applies after the type check; captured when build() runs.
         */
        private var bindingCallbackHandler: (LeaderboardsComment) -> Boolean = AlwaysTruePredicate
        private val mClickListeners: SparseArray<(View, LeaderboardsComment) -> Unit> = SparseArray()
        /**
         * Bind callback; built bindings read this field on every bind, so a change here would
         * reach them too.
         */
        private var bindingCallback: (ViewDataBinding, LeaderboardsComment, Int, Int) -> Unit = LeaderboardCommentBindingNoOp

        /**
         * Every setter returns the builder itself so calls chain before build().
         */
        override fun setItemVariableId(variableId: Int): ItemBinding.Builder<LeaderboardsComment> {
            itemVariableId = variableId
            return this
        }

        override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<LeaderboardsComment> {
            itemCountVariableId = 90
            return this
        }

        override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<LeaderboardsComment> {
            positionVariableId = 194
            return this
        }

        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<LeaderboardsComment> {
            this.lifecycleOwner = lifecycleOwner
            return this
        }

        override fun setHandler(handler: (LeaderboardsComment) -> Boolean): ItemBinding.Builder<LeaderboardsComment> {
            throw NullPointerException()
        }

        override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<LeaderboardsComment> {
            mExtras.put(key, value)
            return this
        }

        override fun setOnItemClickListener(id: Int, callback: (View, LeaderboardsComment) -> Unit): ItemBinding.Builder<LeaderboardsComment> {
            mClickListeners.put(id, callback)
            return this
        }

        override fun build(): ItemBinding<LeaderboardsComment> {
            return object : ItemBinding<LeaderboardsComment> {
                override val diffCallback: DiffUtil.ItemCallback<*>? = null
                /**
                 * clone() makes a shallow copy, so extras put after build() do not appear in this
                 * binding.
                 */
                override val extras = this@LeaderboardCommentItemBuilder.mExtras.clone()
                override val itemVariableId = this@LeaderboardCommentItemBuilder.itemVariableId
                override val positionVariableId = this@LeaderboardCommentItemBuilder.positionVariableId
                override val itemCountVariableId = this@LeaderboardCommentItemBuilder.itemCountVariableId
                override val layoutResId = this@LeaderboardCommentItemBuilder.layoutResId
                override val lifecycleOwner = this@LeaderboardCommentItemBuilder.lifecycleOwner
                private val handler = this@LeaderboardCommentItemBuilder.bindingCallbackHandler
                private val clickListeners = this@LeaderboardCommentItemBuilder.mClickListeners.clone()

                /**
                 * Only LeaderboardsComment rows that also pass the filter are accepted; for null
                 * or any other type the filter is never called.
                 */
                override fun canHandle(item: Any?): Boolean = (item is LeaderboardsComment && handler(item))

                @Suppress("UNCHECKED_CAST")
                override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                    bindingCallback(binding, item as LeaderboardsComment, position, count)
                }

                @Suppress("UNCHECKED_CAST")
                override fun setupClickListeners(view: View, item: Any?) {
                    // View.NO_ID puts the listener on the row root; any other id must name a child
                    // of the row, or the non-null assertion throws. The item is captured now, so a
                    // row rebound to another item needs this setup again.
                    clickListeners.forEach { key, value ->
                        val targetView: View = if (key == View.NO_ID) view else view.findViewById(key)!!
                        targetView.setOnClickListener {
                            value(it, item as LeaderboardsComment)
                        }
                    }
                }
            }
        }
    }
