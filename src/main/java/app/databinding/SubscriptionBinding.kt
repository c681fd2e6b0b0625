/*
 * Binds a subscription panel to the current user from CurrentUser and to four variables: a hide
 * flag, an item binding, pager items and a click listener. The panel holds an avatar, a title, a
 * benefits carousel, a premium button and a container. Each setter or watched LiveData change ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings takes the bits under the lock and
 * reruns only the view updates whose masks they hit. The user's premium access picks the title
 * text and is passed to the premium button's gone state, and taps on the container and on the
 * button both reach the same ClickListener.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickCallback
import app.chat.listeners.ClickListener
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import de.hdodenhof.circleimageview.CircleImageView
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setItemBinding
import se.velrivik.pitch.utils.setListItems

class SubscriptionBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    ProfileViewModelBinding(
        bindingComponent,
        root,
        bindings[1] as CircleImageView,
        bindings[3] as RecyclerView,
        bindings[2] as AppCompatTextView
    ),
    ClickCallback.Listener {

    /**
     * Pending work as bits: 1 for user LiveData changed, 2 for hide flag set, 4 for item binding
     * set, 8 for click listener set, 0x10 for items set and 0x20 for full rebind. It starts at -1
     * until the init block's invalidateAll sets it to 0x20.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val containerLayout: ConstraintLayout

    @JvmField
    val premiumButton: MaterialButton

    @JvmField
    val mCallback1: ClickCallback

    @JvmField
    val mCallback2: ClickCallback

    init {
        avatar.setTag(null)
        benefitsList.setTag(null)
        containerLayout = bindings[0] as ConstraintLayout
        containerLayout.setTag(null)
        premiumButton = bindings[4] as MaterialButton
        premiumButton.setTag(null)
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Id 1 is the container and id 2 is the premium button, and onClick treats both alike.
        mCallback1 = ClickCallback(this, 1)
        mCallback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits are taken and cleared inside the lock, so a change made during this pass stays
        // pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val hideContainer: Boolean? = mHideContainer
        val pagerItemBinding: app.binding.ItemBinding<SubscriptionPagerItem>? = mPagerItemBinding
        val pagerItems: Iterable<SubscriptionPagerItem>? = mPagerItems
        // Mask 0x22 is bits 2 and 0x20. hasHideValue records only whether a hide flag was given.
        val hideFlags = dirtyFlags and 0x22L
        val hasHideValue: Boolean
        if (hideFlags != 0L) {
            hasHideValue = hideContainer != null
            if (hideFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasHideValue) 512L else 256L)
            }
        } else {
            hasHideValue = false
        }
        // Mask 0x21 (bits 1 and 0x20) re-registers CurrentUser.currentUserFlow as watched field 0
        // and reads it. With no user, premium access is false and the image URL is null, so the
        // free title string is chosen.
        val userFlags = dirtyFlags and 0x21L
        val canAccessPremiumContent: Boolean
        val title: String?
        val favoritePlayerImageUrl: String?
        if (userFlags != 0L) {
            val userData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(0, userData)
            val user: User? = userData?.value
            if (user != null) {
                canAccessPremiumContent = user.canAccessPremiumContent
                favoritePlayerImageUrl = user.favoritePlayerImageUrl
            } else {
                favoritePlayerImageUrl = null
                canAccessPremiumContent = false
            }
            if (userFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (canAccessPremiumContent) 128L else 64L)
            }
            title = titleView.resources
                .getString(
                    if (canAccessPremiumContent) R.string.profile_premium_slider_title_bought
                    else R.string.profile_premium_slider_title_free
                ).toString()
        } else {
            title = null
            favoritePlayerImageUrl = null
            canAccessPremiumContent = false
        }
        val itemsFlags = dirtyFlags and 0x30L
        val containerFlags = dirtyFlags and 0x22L
        // For example, a hide value of true gives true, while a null value gives false through
        // hasHideValue. When mask 0x22 is clear, this default is never applied because the last
        // block is skipped.
        val hideContainerValue: Boolean = if (containerFlags != 0L) {
            safeUnbox(if (hasHideValue) hideContainer else false)
        } else {
            false
        }
        if (dirtyFlags and 0x21L != 0L) {
            val avatarView: CircleImageView = avatar
            // The avatar is given the favourite-player image URL together with the ic_club_logo
            // drawable, and it is loaded again on each user change or full rebind.
            avatarView.loadImageWithOptions(
                favoritePlayerImageUrl,
                androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.context, R.drawable.ic_club_logo), null, null, null, null, null
            )
            // The premium access flag itself is what gets passed to setGoneState for the button.
            premiumButton.setGoneState(canAccessPremiumContent)
            TextViewBindingAdapter.setText(titleView, title)
        }
        // Mask 0x24 is bits 4 and 0x20. Within one pass the item binding is set ahead of
        // setListItems below.
        if (dirtyFlags and 0x24L != 0L) {
            benefitsList.setItemBinding(pagerItemBinding)
        }
        // Only invalidateAll sets 0x20, so the snap helper, the click listeners and the
        // nested-scrolling switch are set up on a full rebind and not on ordinary updates.
        // LinearSnapHelper makes the carousel settle on the item nearest its centre.
        if (dirtyFlags and 0x20L != 0L) {
            val list: RecyclerView = benefitsList
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(list)
            containerLayout.setOnClickListener(mCallback1)
            premiumButton.setOnClickListener(mCallback2)
            // View.setNestedScrollingEnabled exists from API 21.
            if (getBuildSdkInt() >= 21) {
                benefitsList.setNestedScrollingEnabled(false)
            }
        }
        // Mask 0x30 is bits 0x10 and 0x20, so the list is handed its items when new items arrive
        // or on a full rebind.
        if (itemsFlags != 0L) {
            benefitsList.setListItems(pagerItems)
        }
        if (containerFlags != 0L) {
            containerLayout.setGoneState(hideContainerValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Any set bit, including the initial -1, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 32L }
        requestRebind()
    }

    /**
     * Only local id 0, the user LiveData, is watched. Its whole-object change (fieldId 0) sets bit
     * 1, and anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Both ids end in the same ClickListener.onClick. The listener is read at tap time, so a tap
     * with no listener set does nothing.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val clickListener: ClickListener? = mClickListener
                if (clickListener != null) {
                    clickListener.onClick()
                }
            }
        } else {
            val clickListener: ClickListener? = mClickListener
            if (clickListener != null) {
                clickListener.onClick()
            }
        }
    }

    /**
     * Id 78 is stored here as the hide flag with bit 2, while ids 199, 163 and 200 go through
     * their setters. Any other id returns false without changing state.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (78 == variableId) {
            mHideContainer = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(78)
            requestRebind()
        } else if (199 == variableId) {
            @Suppress("UNCHECKED_CAST")
            setPagerItemBinding(variable as app.binding.ItemBinding<SubscriptionPagerItem>?)
        } else if (163 == variableId) {
            setClickListener(variable as ClickListener?)
        } else {
            if (200 != variableId) {
                return false
            }
            @Suppress("UNCHECKED_CAST")
            setPagerItems(variable as Iterable<SubscriptionPagerItem>?)
        }
        return true
    }

    override fun setClickListener(clickListener: ClickListener?) {
        mClickListener = clickListener
        synchronized(this) {
            // No mask in executeBindings includes bit 8, because onClick reads mClickListener
            // directly; a new listener applies from the next tap.
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(163)
        requestRebind()
    }

    override fun setPagerItemBinding(pagerItemBinding: app.binding.ItemBinding<SubscriptionPagerItem>?) {
        mPagerItemBinding = pagerItemBinding
        synchronized(this) {
            // Bit 4 falls only in mask 0x24, so just the item binding is reapplied.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(199)
        requestRebind()
    }

    override fun setPagerItems(pagerItems: Iterable<SubscriptionPagerItem>?) {
        mPagerItems = pagerItems
        synchronized(this) {
            // Bit 0x10 falls only in mask 0x30, so just the list items are reapplied.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(200)
        requestRebind()
    }
}
