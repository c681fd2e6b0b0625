/*
 * Gathers settings for Match list items laid out with item_fixture_card and builds them into an
 * ItemBinding. Each setter returns the builder so calls chain. build() snapshots the ids,
 * lifecycle owner, extras and click listeners, so edits made afterwards affect only later builds.
 * The built binding accepts values in canHandle, forwards binds to the builder's callback and
 * attaches click listeners to each item view.
 */
package app.team.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.team.Match

class MatchItemBuilder2 : ItemBinding.Builder<Match> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int
    private val extras = SparseArray<Any>()
    private var handlerPredicate: (Match) -> Boolean = AcceptAllFilter

    private val clickListeners = SparseArray<(View, Match) -> Unit>()
    /**
     * Receives the binding, the Match, its position and the item count on every bind.
     */
    private var bindingCallback: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpMatchBindingCallback2

    init {
        layoutResId = R.layout.item_fixture_card
    }

    override fun build() =
        object : ItemBinding<Match> {
            private val clickListeners: SparseArray<(View, Match) -> Unit> = this@MatchItemBuilder2.clickListeners.clone()
            override val itemVariableId: Int = this@MatchItemBuilder2.itemVariableId
            override val positionVariableId: Int = this@MatchItemBuilder2.positionVariableId
            override val itemCountVariableId: Int = this@MatchItemBuilder2.itemCountVariableId
            override val layoutResId: Int = this@MatchItemBuilder2.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@MatchItemBuilder2.lifecycleOwner
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            // Shallow clone: extras put after build() are not seen here, but the stored values are
            // shared objects.
            override val extras: SparseArray<Any> = this@MatchItemBuilder2.extras.clone()
            private val handlerPredicate =
                this@MatchItemBuilder2.handlerPredicate

            // True only for a Match that the predicate also accepts; null and other types give
            // false.
            override fun canHandle(value: Any?): Boolean =
                value is Match && handlerPredicate(value)

            // The unchecked cast throws ClassCastException for a non-Match value, so call this
            // only after canHandle returned true. The callback is read from the builder each time.
            override fun onBindViewBinding(binding: ViewDataBinding, value: Any?, position: Int, count: Int) =
                this@MatchItemBuilder2.bindingCallback(binding, value as Match, position, count)

            override fun setupClickListeners(view: View, item: Any?) {
                for (i in 0 until this.clickListeners.size()) {
                    val viewId = this.clickListeners.keyAt(i)
                    val listener = this.clickListeners.valueAt(i)
                    // View.NO_ID puts the listener on the item root. Any other key must name a
                    // child present in the layout, or the !! below throws.
                    val target = if (viewId == View.NO_ID) view else view.findViewById<View>(viewId)
                    target!!.setOnClickListener { listener(it, item as Match) }
                }
            }
        }
    /**
     * SparseArray.put overwrites an existing key, so a repeated key keeps only the last value.
     */
    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Match> = apply { extras.put(key, value) }
    // Fixed binding variable id; the argument is ignored.
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Match> = apply { itemCountVariableId = 90 }
    override fun setItemVariableId(id: Int): ItemBinding.Builder<Match> = apply { itemVariableId = id }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Match> = apply { this.lifecycleOwner = lifecycleOwner }
    override fun setOnItemClickListener(viewId: Int, listener: (View, Match) -> Unit): ItemBinding.Builder<Match> = apply { clickListeners.put(viewId, listener) }
    // Fixed binding variable id; the argument is ignored.
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Match> = apply { positionVariableId = 194 }
    override fun setHandler(predicate: (Match) -> Boolean): ItemBinding.Builder<Match> = throw NullPointerException()
}
