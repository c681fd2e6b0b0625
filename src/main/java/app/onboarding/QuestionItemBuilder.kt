package app.onboarding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.onboarding.Question

//Builds the question item
class QuestionItemBuilder : ItemBinding.Builder<Question> {

    //Lifecycle owner for binding
    var lifecycleOwner: LifecycleOwner? = null

    //Extra data
    val extras = SparseArray<Any?>()

    //Handler for handling the item
    var handler: (Question) -> Boolean = AlwaysTrue

    //Variable ids and click listeners for the built binding
    var itemVariableId: Int = 0
    var positionVariableId: Int = 0
    var itemCountVariableId: Int = 0
    val clickListeners = SparseArray<(View, Question) -> Unit>()

    //Callback for the binding
    var bindingCallback: (ViewDataBinding, Question, Int, Int) -> Unit = BindingCallbackNoOp

    //Layout ID
    val layoutResId : Int get() = R.layout.onboarding_v2_item_opponent_message
    /**
     * Sets the variable id that refers to the [Question] in the layout
     */
    override fun setItemVariableId(id: Int): ItemBinding.Builder<Question> {
        // Each setter returns this, so calls can be chained.
        itemVariableId = id
        return this
    }

    /**
     * Sets the variable id that refers to the position of the item in the data set
     */
    override fun setPositionVariableId(id: Int): ItemBinding.Builder<Question> {
        positionVariableId = id
        return this;
    }

    /**
     * Sets the variable id that refers to the current items size of the data set
     */
    override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Question> {
        itemCountVariableId = id
        return this;
    }

    /**
     * Set the handler that the list will use to test whether the item should be bound to this class.
     *
     * Example case:
     *
     * Suppose there are 2 items (MovieDto & ActorDto), and the layoutResId & variableId is different for each. By using the
     * handler & item type, you can bind only the specified item classes, so the remaining class(es) can be bound by
     * a separated binding item later in the list
     */
    override fun setHandler(handler: (Question) -> Boolean): ItemBinding.Builder<Question> {
        this.handler = handler
        return this;
    }

    /**
     * Set the on item click listener lambda. This method expects you to set the corresponding
     * items resource ID.
     *
     * Usage:
     * ```kotlin
     * binding
     * .setOnItemClickListener(R.id.example_id) { view, item ->
     *      //...
     * }
     * ```
     */
    override fun setOnItemClickListener(id: Int, listener: (View, Question) -> Unit): ItemBinding.Builder<Question> {
        // Registering a second listener for the same id replaces the first.
        clickListeners.put(id, listener)
        return this
    }

    /**
     * Set any extra value which you would like to bind to [ItemBinding.extras].
     * As [ItemBinding.extras] is a [SparseArray] we need to pass the id of the variable in the XML layout,
     * and the value you want to set (object, primitive, etc)
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Question> {
        // Putting the same id again replaces the earlier value.
        extras.put(id, value)
        return this
    }


    /**
     * Set the [LifecycleOwner] for the individual binding, so that the Data Binding Framework can observe
     * LiveData values used in the layout.
     *
     * By not setting the [LifecycleOwner] the Data binding will not be notified when a LiveData object changes.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Question> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }


    /**
     * Builds the [ItemBinding] from the current settings
     */
    override fun build(): ItemBinding<Question> {
        // Takes a snapshot of the builder's settings, so later builder calls don't change bindings
        // already built. Extras and click listeners are cloned, but SparseArray.clone is shallow,
        // so the stored values themselves are shared.
        return object : ItemBinding<Question> {
            /**
             * Returns null, so no comparison is supplied for Question items.
             */
            override val diffCallback: DiffUtil.ItemCallback<Question>?
                get() = null
            override val positionVariableId: Int = this@QuestionItemBuilder.positionVariableId

            private val clickListeners = this@QuestionItemBuilder.clickListeners.clone()
            override val itemCountVariableId: Int = this@QuestionItemBuilder.itemCountVariableId
            /**
             * Always the opponent message layout, whatever was configured.
             */
            override val layoutResId: Int = this@QuestionItemBuilder.layoutResId
            override val extras: SparseArray<Any?> = this@QuestionItemBuilder.extras.clone()
            override val itemVariableId: Int = this@QuestionItemBuilder.itemVariableId
            private val handler: (Question) -> Boolean = this@QuestionItemBuilder.handler
            override val lifecycleOwner: LifecycleOwner? = this@QuestionItemBuilder.lifecycleOwner
            /**
             * Non-Question items are rejected before the handler runs, so the handler only ever
             * sees a Question.
             */
            override fun canHandle(item: Any?): Boolean = item is Question && handler.invoke(item)
            /**
             * bindingCallback is not copied into the snapshot: it is read from the builder on
             * every bind, so changing it later affects bindings already built. The cast throws for
             * anything but a Question, so only items passing canHandle may reach here.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, itemPos: Int, itemCount: Int) =
                bindingCallback.invoke(binding, item as Question, itemPos, itemCount)
            override fun setupClickListeners(view: View, item: Any?) {
                clickListeners.forEach { viewId, listener ->
                    val resView = if (viewId == -1) view else view.findViewById<View>(viewId)!!
                    resView.setOnClickListener {
                        // The listener receives the clicked view and the item bound during setup.
                        listener.invoke(it, item as Question)
                    }
                }
            }
        }
    }
}
