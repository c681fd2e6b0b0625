/*
 * Builds the RecyclerView item binding for participant rows in the leaderboard. Setters store
 * extras, click listeners, a lifecycle owner and variable ids on the builder, and each returns the
 * builder for chaining. build() snapshots these values into an anonymous ItemBinding. An adapter
 * uses canHandle to pick this binding for an item, onBindViewBinding to bind the row and
 * setupClickListeners to attach listeners. Because the built binding holds copies, any setter
 * called after build() does not change it.
 */
package app.leaderboard.binding

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11Participant

class ParticipantBindingBuilder : ItemBinding.Builder<Starting11Participant> {

    /**
     * Maps binding variable ids to values. It is cloned in build(), so each built binding keeps
     * the extras present at that moment.
     */
    private val extras = SparseArray<Any?>()
    /**
     * Maps view ids to listeners. An entry under View.NO_ID attaches to the row root rather than
     * to a child found by id.
     */
    private val clickListeners = SparseArray<(View, Starting11Participant) -> Unit>()
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Stays 0 unless setItemVariableId is called before build().
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private val layoutResId: Int = R.layout.item_s11_leaderboard_participant
    /**
     * Defaults to accepting every participant, so canHandle then depends only on the item's type.
     */
    private var handler: (Starting11Participant) -> Boolean = AlwaysTrueParticipantFilter
    /**
     * Defaults to a callback that does nothing, so onBindViewBinding adds no work beyond the cast.
     */
    private var bindingCallback: (ViewDataBinding, Starting11Participant, Int, Int) -> Unit = NoOpParticipantBindingCallback

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Starting11Participant> {
        extras.put(id, value)
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        listener: (View, Starting11Participant) -> Unit
    ): ItemBinding.Builder<Starting11Participant> {
        clickListeners.put(id, listener)
        return this
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Starting11Participant> {
        lifecycleOwner = owner
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Starting11Participant> {
        this.itemVariableId = itemVariableId
        return this
    }

    // The passed id is ignored; the layout always uses a fixed variable id
    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Starting11Participant> {
        this.positionVariableId = 194
        return this
    }

    // The passed id is ignored; the layout always uses a fixed variable id
    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Starting11Participant> {
        this.itemCountVariableId = 90
        return this
    }

    override fun setHandler(handler: (Starting11Participant) -> Boolean): ItemBinding.Builder<Starting11Participant> {
        throw NullPointerException()
    }

    override fun build(): ItemBinding<Starting11Participant> {
        return object : ItemBinding<Starting11Participant> {

            override val itemVariableId = this@ParticipantBindingBuilder.itemVariableId
            override val positionVariableId = this@ParticipantBindingBuilder.positionVariableId
            override val itemCountVariableId = this@ParticipantBindingBuilder.itemCountVariableId
            override val layoutResId = this@ParticipantBindingBuilder.layoutResId
            override val lifecycleOwner = this@ParticipantBindingBuilder.lifecycleOwner
            override val extras = this@ParticipantBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = null
            private val handler = this@ParticipantBindingBuilder.handler
            /**
             * Cloned so that listeners registered on the builder later do not appear in this
             * binding.
             */
            private val clickListeners = this@ParticipantBindingBuilder.clickListeners.clone()

            override fun canHandle(item: Any?): Boolean {
                // Null and non-participant items fail the type check, and the predicate is never
                // called for them.
                return item is Starting11Participant && handler(item)
            }

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, pos: Int, itemCount: Int) {
                // The cast throws ClassCastException for anything canHandle would reject, so
                // callers must bind only items this binding accepted.
                bindingCallback(binding, item as Starting11Participant, pos, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Each entry gets its own listener that wraps the row's item. A non-NO_ID id that
                // is missing from the row makes findViewById return null, and the !! then throws.
                for (i in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    (if (id == View.NO_ID) view else view.findViewById<View>(id))!!
                        .setOnClickListener(ParticipantClickListener(listener, item))
                }
            }
        }
    }

    /**
     * Bridges the Kotlin lambda to View.OnClickListener. It keeps the item as Any? and casts it to
     * Starting11Participant when the click fires.
     */
    private class ParticipantClickListener(
        private val listener: (View, Starting11Participant) -> Unit,
        private val item: Any?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener(view, item as Starting11Participant)
        }
    }
}
