/*
 * Collects the settings for showing a membership profile card in a list and fixes them into an
 * ItemBinding when build is called. The setters fill the builder's fields and return the builder
 * for chaining. build copies the ids, the owner and the handler, plus shallow copies of the extras
 * and click-listener arrays, into an anonymous binding, so later setter calls leave a built
 * binding unchanged. The binding accepts only Membership items, uses the profile card layout and
 * leaves the bind work to the builder's mOnBind.
 */
package app.profile

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ProfileCard

class MembershipBindingBuilder : ItemBinding.Builder<ProfileCard.Membership> {
    @JvmField
    var mLifecycleOwner: LifecycleOwner? = null

    @JvmField
    var mItemVariableId = 0

    @JvmField
    var mPositionVariableId = 0

    @JvmField
    var mItemCountVariableId = 0

    @JvmField
    val mLayoutResId = R.layout.profile_card

    @JvmField
    val mExtras = SparseArray<Any?>()

    /**
     * Extra filter that canHandle checks after the type check; the default accepts every
     * membership card.
     */
    @JvmField
    var mHandler: (ProfileCard.Membership) -> Boolean = { true }

    @JvmField
    val mClickListeners = SparseArray<(View, ProfileCard.Membership) -> Unit>()

    /**
     * Built bindings read this live rather than copying it in build, so reassigning it also
     * affects bindings already built.
     */
    @JvmField
    var mOnBind: (ViewDataBinding, ProfileCard.Membership, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun build(): ItemBinding<ProfileCard.Membership> {
        return object : ItemBinding<ProfileCard.Membership> {
            val clickListeners: SparseArray<(View, ProfileCard.Membership) -> Unit> = mClickListeners.clone()
            val itemVariable = mItemVariableId
            val positionVariable = mPositionVariableId
            val itemCountVariable = mItemCountVariableId
            val layoutRes = mLayoutResId
            val owner = mLifecycleOwner
            val extraValues: SparseArray<Any?> = mExtras.clone()
            val handler = mHandler
            /**
             * No diff callback is given, so diffCallback is always null for this binding.
             */
            val itemDiffCallback: DiffUtil.ItemCallback<*>? = null

            override fun canHandle(item: Any?): Boolean =
                item is ProfileCard.Membership && handler(item)

            override val diffCallback: DiffUtil.ItemCallback<*>? get() = itemDiffCallback

            override val extras: SparseArray<Any?> get() = extraValues

            override val itemCountVariableId: Int get() = itemCountVariable

            override val itemVariableId: Int get() = itemVariable

            override val layoutResId: Int get() = layoutRes

            override val lifecycleOwner: LifecycleOwner? get() = owner

            override val positionVariableId: Int get() = positionVariable

            /**
             * The cast expects the list to bind only items that canHandle accepted; any other item
             * type throws ClassCastException.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                mOnBind(binding, item as ProfileCard.Membership, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                val listeners = clickListeners
                // Each registered view id gets one click listener. Any id other than -1 must exist
                // inside the item view, or the non-null assertion throws.
                for (index in 0 until listeners.size()) {
                    val key = listeners.keyAt(index)
                    val listener = listeners.valueAt(index)
                    // Key -1 attaches the listener to the item's root view
                    val target: View = if (key == -1) view else view.findViewById<View>(key)!!
                    // The listener receives the clicked view and the item passed in here, cast to
                    // a membership card.
                    target.setOnClickListener { listener(it, item as ProfileCard.Membership) }
                }
            }
        }
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<ProfileCard.Membership> {
        // Extras with the same variable id overwrite each other. build copies this array, so later
        // puts do not reach bindings already built.
        mExtras.put(variableId, value)
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<ProfileCard.Membership> {
        // Always binds variable 90; the argument is not used
        mItemCountVariableId = 90
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ProfileCard.Membership> {
        mItemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ProfileCard.Membership> {
        mLifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewId: Int,
        listener: (View, ProfileCard.Membership) -> Unit
    ): ItemBinding.Builder<ProfileCard.Membership> {
        // Registering the same view id again replaces the earlier listener, since SparseArray
        // keeps one value per key.
        mClickListeners.put(viewId, listener)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<ProfileCard.Membership> {
        // Always binds variable 194; the argument is not used
        mPositionVariableId = 194
        return this
    }

    override fun setHandler(handler: (ProfileCard.Membership) -> Boolean): ItemBinding.Builder<ProfileCard.Membership> {
        throw NullPointerException()
    }
}
