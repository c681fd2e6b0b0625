/*
 * Collects settings for how Carousel items are laid out and bound in a list, then turns them into
 * an ItemBinding. Each setter stores one value and returns the builder, so calls chain. build()
 * copies the current values into an anonymous ItemBinding. At bind time that object forwards to
 * the binder lambda and attaches the stored click listeners, either to the item view or to child
 * views found by id.
 */
package se.velrivik.pitch.model.entities.carousel

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding

class CarouselListBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<Carousel> {

    /**
     * The default accepts every Carousel, so canHandle reduces to a type check until setHandler
     * replaces it.
     */
    private var mHandler: (Carousel) -> Boolean = { true }
    /**
     * Maps a binding variable id to its value; putting the same id again replaces the earlier
     * value.
     */
    private val mExtras = SparseArray<Any>()
    private var mVariableId: Int = 0
    /**
     * These ids, like mVariableId, stay 0 unless their setters run, and build() passes them on
     * unchanged.
     */
    private var mPositionVarId: Int = 0
    private var mCountVarId: Int = 0
    /**
     * Stays null until setDiffCallback runs, so the built binding exposes null.
     */
    private var mDiffCallback: DiffUtil.ItemCallback<*>? = null
    private var mBinder: (ViewDataBinding, Carousel, Int, Int) -> Unit = { _, _, _, _ -> }
    /**
     * Keyed by view id; View.NO_ID as a key targets the item view itself, and a repeated id
     * replaces the earlier listener.
     */
    private val mClickListeners = SparseArray<(View, Carousel) -> Unit>()
    private var mLifecycleOwner: LifecycleOwner? = null

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Carousel> {
        mPositionVarId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Carousel> =
        this.also { mLifecycleOwner = lifecycleOwner }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Carousel> {
        mCountVarId = variableId
        return this
    }

    override fun setHandler(handler: (Carousel) -> Boolean): ItemBinding.Builder<Carousel> = this.also { mHandler = handler }

    override fun putExtra(bindingVariableId: Int, value: Any?): ItemBinding.Builder<Carousel> = this.also {
        mExtras.put(bindingVariableId, value)
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Carousel> = this.also {
        mVariableId = variableId
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, Carousel) -> Unit): ItemBinding.Builder<Carousel> =
        this.also { mClickListeners.put(viewId, onClick) }

    /**
     * Declared only on this class, so callers that hold the ItemBinding.Builder type can't reach
     * it.
     */
    fun setDiffCallback(callback: DiffUtil.ItemCallback<*>): ItemBinding.Builder<Carousel> = this.also { mDiffCallback = callback }

    override fun build(): ItemBinding<Carousel> {
        // Copies each setting into a local so the returned object keeps the values as of this
        // call, even if the builder's fields change later.
        val bHandler = mHandler
        val bDiffCallback = mDiffCallback
        val bLayoutResId = layoutResId
        val bVariableId = mVariableId
        val bPositionVarId = mPositionVarId
        val bCountVarId = mCountVarId
        val lifecycle = mLifecycleOwner
        return object : ItemBinding<Carousel> {
            private val clickListeners = mClickListeners.clone()
            val handler: (Carousel) -> Boolean = bHandler
            /**
             * A String item fails the type check without calling handler; a Carousel item passes
             * only if handler returns true.
             */
            override fun canHandle(item: Any?): Boolean = item is Carousel && handler(item)
            override val itemVariableId: Int = bVariableId
            override val positionVariableId: Int = bPositionVarId
            override val itemCountVariableId: Int = bCountVarId
            override val layoutResId: Int = bLayoutResId
            override val lifecycleOwner: LifecycleOwner? = lifecycle
            override val diffCallback: DiffUtil.ItemCallback<*>? = bDiffCallback
            override val extras: SparseArray<Any> = mExtras.clone()

            // The binder is read when binding, so one set after build() is still used
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) {
                // The cast relies on the item being a Carousel; any other item throws
                // ClassCastException here.
                mBinder.invoke(binding, item as Carousel, position, count)
            }

            /**
             * Visits every stored listener by index; each click passes the clicked view and the
             * item captured at setup.
             */
            override fun setupClickListeners(view: View, item: Any?) {
                (0 until clickListeners.size()).forEach { index ->
                    val viewId = clickListeners.keyAt(index)
                    val listener = clickListeners.valueAt(index)
                    // View.NO_ID (-1) selects the item view itself instead of a child.
                    if (viewId == View.NO_ID) {
                        view.setOnClickListener { listener.invoke(it, item as Carousel) }
                    } else {
                        // Any other id must exist in the item view's hierarchy, or the !! throws
                        // NullPointerException during setup.
                        view.findViewById<View>(viewId)!!.setOnClickListener {
                            listener.invoke(it, item as Carousel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shares its name with the built object's method but lives on the builder, where it replaces
     * the lambda invoked on each bind.
     */
    fun onBindViewBinding(binder: (ViewDataBinding, Carousel, Int, Int) -> Unit): ItemBinding.Builder<Carousel> =
        this.also { mBinder = binder }
}
