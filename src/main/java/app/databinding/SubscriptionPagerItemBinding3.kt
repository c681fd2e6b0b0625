/*
 * Binds a subscription pager item to a card showing a title, a subtitle and either an image or a
 * GIF, and routes card taps to a listener. The item is kept in fourthView and the listener in
 * tagHolder. Setters and the current-user LiveData callback OR bits into dirtyFlags under the
 * lock, and executeBindings takes those bits and refreshes only the affected views. Whether the
 * card gets its click listener depends on a listener being set and on the current user lacking
 * premium access.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R as AppR
import com.facebook.stetho.R
import com.google.android.material.card.MaterialCardView
import com.ajansnaber.goztepe.R as IntercomR
import pl.droidsonroids.gif.GifImageView
import app.binding2.ViewBindingAdapters
import app.callback.ClickCallback
import app.chat.listeners.ItemClickListener
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.subscriptionBenefits.SubscriptionPagerItem
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.setImageDrawableOrColor
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setTextRes

/**
 * Maps seven views: indexes 0 to 2 and 4 are kept here, while 6, 5 and 3 are passed to the
 * superclass, and 3 is read back as thirdView.
 */
class SubscriptionPagerItemBinding3 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : CommonViewsBinding(bindingComponent, view, 1, bindings[6] as Barrier, bindings[5] as FrameLayout, bindings[3] as TextView), ClickCallback.Listener {
    /**
     * Bits: 1 current-user change, 2 item, 4 listener, 8 full invalidate. The value is -1 until
     * init's invalidateAll sets it to 8.
     */
    var dirtyFlags = -1L
    val cardView: MaterialCardView = bindings[0] as MaterialCardView
    val gifImage: GifImageView = bindings[1] as GifImageView
    val image: AppCompatImageView = bindings[2] as AppCompatImageView
    val subtitle: TextView = bindings[4] as TextView
    val clickListener: ClickCallback

    /**
     * sViewsWithIds supplies the slots for two views that are found by id rather than by binding
     * tag.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    init {
        this.cardView.setTag(null)
        this.gifImage.setTag(null)
        this.image.setTag(null)
        this.subtitle.setTag(null)
        (this.thirdView as TextView).setTag(null)
        view.setTag(AppR.id.dataBinding, this)
        this.clickListener = ClickCallback(this, 1)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0, the current-user flow registered in executeBindings, is the only one here; a change
     * with fieldId 0 sets bit 1.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Id 87 stores the item in fourthView and marks bit 2; id 89 sets the listener and marks bit
     * 4; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            87 -> {
                fourthView = variable as SubscriptionPagerItem?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                notifyPropertyChanged(87)
                requestRebind()
            }
            89 -> {
                setItemClickListener(variable as ItemClickListener<SubscriptionPagerItem>?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    fun setItemClickListener(tagHolder: ItemClickListener<SubscriptionPagerItem>?) {
        this.tagHolder = tagHolder
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(89)
        requestRebind()
    }

    /**
     * Takes and clears the pending bits under the lock. The 0x10 and 0x20 bits added to the local
     * copy only record whether a listener is present.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        var gifImageView: String? = null
        var itemFourthGetSubtitleResIdInt = 0
        var titleSetText = false
        var itemFourthGetImgResIdInt = 0
        var bindOnClickTagHolderNull = false
        var gifImageViewIsGone = false
        var itemFourthGetTitleResIdInt = 0
        var imageIsGone = false
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // With a null item, the resource ids stay 0 and gifImageView stays null.
        val itemFourth = fourthView as SubscriptionPagerItem?
        val tagHolder = tagHolder as ItemClickListener<SubscriptionPagerItem>?

        if ((dirtyFlags and 0xaL) != 0L && itemFourth != null) {
            gifImageView = itemFourth.rawGif
            itemFourthGetSubtitleResIdInt = itemFourth.subtitleResId
            itemFourthGetTitleResIdInt = itemFourth.titleResId
            itemFourthGetImgResIdInt = itemFourth.imgResId
        }
        // Runs only on a full invalidate. If gifHidden is true, setGoneState gets true for the GIF
        // view and false for the image; a missing premium screen gives the reverse.
        if ((dirtyFlags and 0x8L) != 0L) {
            val premiumScreen = GoztepeFlavor.current.premiumScreen()

            if (premiumScreen != null) {
                gifImageViewIsGone = premiumScreen.gifHidden
            }
            imageIsGone = !gifImageViewIsGone
        }
        // 0xd covers current user, listener and full invalidate. bindOnClickTagHolderNull is true
        // when a listener is set, and the resulting 0x20 bit leads to observing the current user.
        val listenerFlags = dirtyFlags and 0xdL
        if (listenerFlags != 0L) {
            if (tagHolder != null) {
                bindOnClickTagHolderNull = true
            }
            if (listenerFlags != 0L) {
                if (bindOnClickTagHolderNull) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            val currentUser = CurrentUser.currentUserFlow
            updateLiveDataRegistration(0, currentUser)
            val user: User? = currentUser?.value
            // A null flow, value or user counts as no access, which makes titleSetText true.
            titleSetText = !(user?.canAccessPremiumContent ?: false)
        }
        val clickFlags = dirtyFlags and 0xdL
        // the card is clickable only with a listener and for users without premium access
        if (clickFlags == 0L || !bindOnClickTagHolderNull) {
            titleSetText = false
        }
        if (clickFlags != 0L) {
            // Reruns on any 0xd bit, so a change in the user's premium access, arriving through
            // onFieldChange, updates the card's click state.
            ViewBindingAdapters.setClickListener(cardView, clickListener, titleSetText)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            gifImage.setGoneState(gifImageViewIsGone)
            image.setGoneState(imageIsGone)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            if (gifImageView != null) {
                // resolves the raw resource by name; zero means it was not found
                val rawGifResId = runCatching {
                    gifImage.resources.getIdentifier(gifImageView, "raw", gifImage.context.packageName)
                }.getOrNull()
                // A name that cannot be resolved, or a lookup that throws, leaves whatever image
                // the GIF view already held.
                if (rawGifResId != null && rawGifResId != 0) {
                    gifImage.setImageResource(rawGifResId)
                }
            }
            // With a null item, all three setters receive resource id 0.
            image.setImageDrawableOrColor(itemFourthGetImgResIdInt)
            subtitle.setTextRes(itemFourthGetSubtitleResIdInt)
            (thirdView as TextView).setTextRes(itemFourthGetTitleResIdInt)
        }
    }

    /**
     * The item's own listener takes priority and receives the tapped view; the binding's listener
     * is used only without it, and nothing happens when there is no item.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        // localize variables for thread safety
        val itemFourth = fourthView as SubscriptionPagerItem?
        val tagHolder = tagHolder as ItemClickListener<SubscriptionPagerItem>?
        val itemFourthJavaLangObjectNull = itemFourth != null
        if (itemFourthJavaLangObjectNull) {
            val itemFourthOwnListener = itemFourth!!.ownListener
            if (itemFourthOwnListener != null) {
                itemFourthOwnListener.onClick(callbackArg)
            } else if (tagHolder != null) {
                tagHolder.onItemClick(itemFourth)
            }
        }
    }

    companion object {
        /**
         * Maps two view ids to binding slots 5 and 6, which the primary constructor reads as the
         * FrameLayout and the Barrier.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.image, 5)
            sViewsWithIds.put(IntercomR.id.barrier, 6)
        }
    }
}
