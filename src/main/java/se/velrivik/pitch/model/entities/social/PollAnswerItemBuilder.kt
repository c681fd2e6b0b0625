/*
 * Collects the settings for an ItemBinding of poll answers through chained setters, then turns
 * them into a binding object in build(). Most settings are copied into the built object at build
 * time, with extras and click listeners as cloned arrays, so later setter calls do not alter a
 * binding already built. The bind callback is the exception: the built object calls the builder's
 * current mBinder on every bind.
 */
package se.velrivik.pitch.model.entities.social

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding

class PollAnswerItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<Poll.PollAnswer> {

    private var mVariableId = 0
    private var mPositionVarId = 0
    private var mCountVarId = 0
    private var mDiffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Keyed by binding variable id. Putting the same id again replaces the earlier value, and null
     * values are stored as well.
     */
    private val mExtras = SparseArray<Any>()

    /**
     * The default accepts every answer, so canHandle then depends only on the type check.
     */
    private var mHandler: Function1<Poll.PollAnswer, Boolean> = { true }
    private val mClickListeners = SparseArray<Function2<View, Poll.PollAnswer, Unit>>()

    private var mLifecycleOwner: LifecycleOwner? = null
    private var mBinder: Function4<ViewDataBinding, Poll.PollAnswer, Int, Int, Unit> = { _, _, _, _ -> }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mVariableId = variableId
    }

    override fun setHandler(handler: Function1<Poll.PollAnswer, Boolean>): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mHandler = handler
    }

    /**
     * Can be set after build() and still takes effect, because built bindings read this field when
     * they bind.
     */
    fun onBindViewBinding(binder: Function4<ViewDataBinding, Poll.PollAnswer, Int, Int, Unit>): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mBinder = binder
    }

    override fun setOnItemClickListener(id: Int, onClick: Function2<View, Poll.PollAnswer, Unit>): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mClickListeners.put(id, onClick)
    }

    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mExtras.put(bindingVariableId, value)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mLifecycleOwner = lifecycleOwner
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mPositionVarId = variableId
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mCountVarId = variableId
    }

    fun setDiffCallback(callback: DiffUtil.ItemCallback<*>): ItemBinding.Builder<Poll.PollAnswer> = apply {
        mDiffCallback = callback
    }

    override fun build(): ItemBinding<Poll.PollAnswer> {
        return object : ItemBinding<Poll.PollAnswer> {

            override val itemVariableId = mVariableId
            override val positionVariableId = mPositionVarId
            override val itemCountVariableId = mCountVarId
            override val layoutResId = this@PollAnswerItemBuilder.layoutResId
            override val lifecycleOwner = mLifecycleOwner
            /**
             * clone() copies the array but not its values, so the extra objects themselves stay
             * shared with the builder.
             */
            override val extras: SparseArray<Any> = mExtras.clone()
            private val handler = mHandler
            override val diffCallback = mDiffCallback
            private val clickListeners: SparseArray<Function2<View, Poll.PollAnswer, Unit>> = mClickListeners.clone()

            fun getHandler(): Function1<Poll.PollAnswer, Boolean> = handler

            /**
             * onBindViewBinding casts without checking, so callers must check canHandle first. Any
             * other item type throws ClassCastException.
             */
            override fun canHandle(item: Any?): Boolean = item is Poll.PollAnswer && getHandler()(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, diff: Int) {
                mBinder(binding, item as Poll.PollAnswer, position, diff)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray iterates its keys in ascending order. Each call replaces any click
                // listener already set on the same views.
                for (index in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(index)
                    val value = clickListeners.valueAt(index)
                    // A key of -1 binds the listener to the item's root view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // An id missing from the layout makes findViewById return null, and the !!
                    // above then throws.
                    target.setOnClickListener { value(it, item as Poll.PollAnswer) }
                }
            }
        }
    }

}
