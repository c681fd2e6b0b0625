/*
 * Builds an ItemBinding for Question items with the same chained-setter pattern as the answer
 * builder. The caller's handler narrows which questions the binding claims in a mixed list.
 * build() snapshots ids, lifecycle owner, diff callback, extras and click listeners, but each bind
 * still calls whatever binder the builder holds at that moment.
 */
package se.velrivik.pitch.model.entities.social

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding

class PollItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<Question> {

    private var mVariableId = 0
    private var mPositionVarId = 0
    private var mCountVarId = 0
    private var mDiffCallback: DiffUtil.ItemCallback<*>? = null
    private val mExtras = SparseArray<Any>()

    /**
     * Accepts any Question until setHandler replaces it; Poll.binding narrows it to Poll
     * instances.
     */
    private var mHandler: Function1<Question, Boolean> = { true }
    private val mClickListeners = SparseArray<Function2<View, Question, Unit>>()

    private var mLifecycleOwner: LifecycleOwner? = null
    /**
     * A no-op by default, so binding sets only the variables the adapter assigns itself unless
     * onBindViewBinding supplies a callback.
     */
    private var mBinder: Function4<ViewDataBinding, Question, Int, Int, Unit> = { _, _, _, _ -> }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Question> = apply {
        mVariableId = variableId
    }

    override fun setHandler(handler: Function1<Question, Boolean>): ItemBinding.Builder<Question> = apply {
        mHandler = handler
    }

    fun onBindViewBinding(binder: Function4<ViewDataBinding, Question, Int, Int, Unit>): ItemBinding.Builder<Question> = apply {
        mBinder = binder
    }

    override fun setOnItemClickListener(id: Int, onClick: Function2<View, Question, Unit>): ItemBinding.Builder<Question> = apply {
        mClickListeners.put(id, onClick)
    }

    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<Question> = apply {
        mExtras.put(bindingVariableId, value)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Question> = apply {
        mLifecycleOwner = lifecycleOwner
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Question> = apply {
        mPositionVarId = variableId
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Question> = apply {
        mCountVarId = variableId
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<*>): ItemBinding.Builder<Question> = apply {
        mDiffCallback = callback
    }

    override fun build(): ItemBinding<Question> {
        return object : ItemBinding<Question> {

            override val itemVariableId = mVariableId
            override val positionVariableId = mPositionVarId
            override val itemCountVariableId = mCountVarId
            override val layoutResId = this@PollItemBuilder.layoutResId
            override val lifecycleOwner = mLifecycleOwner
            /**
             * A shallow copy: later putExtra calls on the builder do not reach this binding, but
             * the stored objects are the same instances.
             */
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler = mHandler
            override val diffCallback = mDiffCallback
            private val clickListeners: SparseArray<Function2<View, Question, Unit>> = mClickListeners.clone()

            fun getHandler(): Function1<Question, Boolean> = handler

            /**
             * The type check runs first, so the handler only ever receives a Question.
             */
            override fun canHandle(item: Any?): Boolean = item is Question && getHandler()(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, diff: Int) {
                // An item that is not a Question throws ClassCastException here, which is why
                // canHandle must pass first.
                mBinder(binding, item as Question, position, diff)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // Keys come in ascending order. -1 targets the root view, and any other key is a
                // view id looked up in the inflated layout.
                for (index in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(index)
                    val value = clickListeners.valueAt(index)
                    // A key of -1 binds the listener to the item's root view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // Setting a listener again on the same view replaces the earlier one, so
                    // repeated setup calls do not stack listeners.
                    target.setOnClickListener { value(it, item as Question) }
                }
            }
        }
    }

}
