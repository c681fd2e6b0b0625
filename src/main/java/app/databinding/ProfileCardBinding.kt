/*
 * Binds a profile card: the current user's names and jersey details, premium or free styling, and
 * layout options for scale, corner shape, compat padding and title. Setters and the observed
 * current-user value each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, derives intermediate values, and writes only to views whose inputs
 * changed. The included club-logo binding moves with this one: its pending state, invalidation,
 * lifecycle owner and execution follow this binding's, and it receives the premium styling flag
 * through setChecked.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.ajansnaber.goztepe.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.custom.ExtendedScrollView
import se.velrivik.pitch.utils.StringUtils
import se.velrivik.pitch.utils.loadImage
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setHintColor
import se.velrivik.pitch.utils.setTextRes
import se.velrivik.pitch.utils.setVisible

/**
 * Views 2 and 6 to 14 go to the base class constructor. This class keeps 1, 3, 4, 15 and 16
 * itself, and clears the tags of 0 and 5 without keeping them.
 */
class ProfileCardBinding private constructor(
    fragment: DataBindingComponent?,
    v: View,
    bindings: Array<out Any?>
) : SignUpFormBinding(
    fragment,
    v,
    bindings[2] as MaterialCardView,
    bindings[6] as TextInputLayout,
    bindings[7] as AppCompatEditText,
    bindings[13] as AppCompatTextView,
    bindings[14] as AppCompatTextView,
    bindings[8] as TextInputLayout,
    bindings[9] as AppCompatEditText,
    bindings[12] as AppCompatImageView,
    bindings[11] as ConstraintLayout,
    bindings[10] as AppCompatTextView
) {

    /**
     * Requests 21 binding slots; sIncludes and sViewsWithIds let mapBindings fill in the included
     * logo binding and the untagged guidelines.
     */
    constructor(v: View, fragment: DataBindingComponent?) :
            this(fragment, v, ViewDataBinding.mapBindings(fragment, v, 21, sIncludes, sViewsWithIds))

    // Dirty flag bits: 0x1 user, 0x2 square corners, 0x4 scale, 0x8 premium,
    // 0x10 title, 0x20 compat padding, 0x40 everything
    var mDirtyFlags: Long = -1L
    val profileCardRoot: ConstraintLayout
    val backgroundImage: FrameLayout
    val cardBackgroundImage: AppCompatImageView
    val goldBadge: AppCompatImageView
    /**
     * Child binding for the included club-logo layout, registered with setContainedBinding in
     * init.
     */
    val includedLogoBinding: ImageBinding

    /**
     * Clears the inflation tags, registers the logo child and tags the root with this binding.
     * invalidateAll comes last so the first pass writes every view and invalidates the child too.
     */
    init {
        cardView.setTag(null)
        firstNameLayout.setTag(null)
        firstNameField.setTag(null)
        jerseyNameText.setTag(null)
        jerseyNumberText.setTag(null)
        lastNameLayout.setTag(null)
        lastNameField.setTag(null)
        (bindings[0] as ExtendedScrollView).setTag(null)
        profileCardRoot = bindings[1] as ConstraintLayout
        profileCardRoot.setTag(null)
        backgroundImage = bindings[15] as FrameLayout
        backgroundImage.setTag(null)
        cardBackgroundImage = bindings[3] as AppCompatImageView
        cardBackgroundImage.setTag(null)
        goldBadge = bindings[4] as AppCompatImageView
        goldBadge.setTag(null)
        (bindings[5] as ConstraintLayout).setTag(null)
        includedLogoBinding = bindings[16] as ImageBinding
        setContainedBinding(includedLogoBinding)
        jerseyImage.setTag(null)
        jerseyLayout.setTag(null)
        titleText.setTag(null)
        v.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Bits 0x1 to 0x40 are inputs. Higher bits are set during the pass to record which branch a
     * derived boolean took, and later masks such as 0x2800 and 0x88000 test them.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The variables are copied to locals once, so a single pass works from one consistent set
        // of values.
        val squareCorners = mSquareCorners
        val scale = mScale
        val premium = mPremium
        val titleRes = mTitleRes
        val useCompatPadding = mUseCompatPadding
        val scaleFlags = dirtyFlags and 0x44L
        val hasScale: Boolean
        // A null scale falls back to 1.0 below, so the card is drawn unscaled.
        if (scaleFlags != 0L) {
            hasScale = scale != null
            if (scaleFlags != 0L) {
                dirtyFlags = dirtyFlags or if (hasScale) 256L else 128L
            }
        } else {
            hasScale = false
        }
        // Premium true records bits 0x10000 and 0x100000; false records 0x8000 and 0x80000, which
        // are what make the gold-member lookup further down run.
        val premiumFlags = dirtyFlags and 0x49L
        if (premiumFlags != 0L) {
            if (premiumFlags != 0L) {
                if (premium) {
                    dirtyFlags = dirtyFlags or 0x10000L or 0x100000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L or 0x80000L
                }
            }
        }
        // User-dependent values are derived only for a user change (0x1) or a full rebind (0x40).
        val userFlags = dirtyFlags and 0x41L
        var user: User?
        val favoritePlayerShirtNumber: Int?
        val jerseyUrlEmpty: Boolean
        val jerseyUrlMissing: Boolean
        val shirtNumberString: String?
        val firstNameUpperCase: String?
        val jerseyImageUrl: String?
        val firstName: String?
        val lastNameUpperCase: String?
        val jerseyLayoutVisibility: Int
        if (userFlags != 0L) {
            // The current-user value is observed in slot 0; its changes reach onFieldChange and
            // set bit 0x1.
            val userLiveData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(0, userLiveData)
            user = userLiveData?.value
            if (user != null) {
                favoritePlayerShirtNumber = user.favoritePlayerShirtNumber
                firstNameUpperCase = user.firstNameUpperCase
                jerseyImageUrl = user.jerseyImageUrl
                firstName = user.firstName
                lastNameUpperCase = user.lastNameUpperCase
            } else {
                favoritePlayerShirtNumber = null
                firstNameUpperCase = null
                jerseyImageUrl = null
                firstName = null
                lastNameUpperCase = null
            }
            // A null shirt number unboxes to 0, so the number text becomes "0"; the number view is
            // hidden in that case below.
            val shirtNumber = ViewDataBinding.safeUnbox(favoritePlayerShirtNumber)
            jerseyUrlEmpty = TextUtils.isEmpty(jerseyImageUrl)
            val defaultJersey = StringUtils.isDefaultImageUrl(jerseyImageUrl)
            // jerseyUrlEmpty covers both null and "", while jerseyUrlMissing covers only null; the
            // visibility rules below depend on that difference.
            jerseyUrlMissing = jerseyImageUrl == null
            if (userFlags != 0L) {
                dirtyFlags = dirtyFlags or if (jerseyUrlEmpty) 16384L else 8192L
            }
            if (dirtyFlags and 0x41L != 0L) {
                dirtyFlags = dirtyFlags or if (defaultJersey) 4194304L else 2097152L
            }
            if (dirtyFlags and 0x41L != 0L) {
                dirtyFlags = dirtyFlags or if (jerseyUrlMissing) 4096L else 2048L
            }
            shirtNumberString = shirtNumber.toString()
            // A default jersey image hides the jersey layout with INVISIBLE, so it still takes up
            // its space.
            jerseyLayoutVisibility = if (defaultJersey) View.INVISIBLE else View.VISIBLE
        } else {
            user = null
            favoritePlayerShirtNumber = null
            jerseyImageUrl = null
            jerseyUrlEmpty = false
            jerseyUrlMissing = false
            shirtNumberString = null
            firstNameUpperCase = null
            firstName = null
            lastNameUpperCase = null
            jerseyLayoutVisibility = View.VISIBLE
        }
        // A null title resource unboxes to 0.
        val titleResId = if (dirtyFlags and 0x50L != 0L) ViewDataBinding.safeUnbox(titleRes) else 0
        val scaleValue: Float
        if (dirtyFlags and 0x44L != 0L) {
            // scale is non-null here because hasScale was checked first.
            scaleValue = if (hasScale) scale!! else 1.0f
        } else {
            scaleValue = 0.0f
        }
        var goldMember: Boolean
        var premiumStyle: Boolean
        // Runs only when premium is false (bits 0x8000 or 0x80000), taking gold status from the
        // user; a null user counts as not gold. For premium true, both flags are forced true
        // further down.
        if (dirtyFlags and 0x88000L != 0L) {
            val userLiveData = CurrentUser.currentUserFlow
            updateLiveDataRegistration(0, userLiveData)
            if (userLiveData != null) {
                user = userLiveData.value
            }
            goldMember = if (user != null) user.isGoldMember else false
            premiumStyle = dirtyFlags and 0x80000L != 0L && goldMember
        } else {
            goldMember = false
            premiumStyle = false
        }
        // Bits 0x2000 and 0x800 mean the jersey URL is non-empty or non-null. numberMissing
        // therefore starts true only when a URL is present and the shirt number is null.
        var numberMissing = dirtyFlags and 0x2800L != 0L && favoritePlayerShirtNumber == null
        val userFlags2 = dirtyFlags and 0x41L
        val jerseyNameVisibility: Int
        val jerseyNumberVisibility: Int
        // Worked cases: URL null hides both name and number. URL "" always hides the number and
        // hides the name only if the shirt number is null. A set URL with a null shirt number
        // hides both. A set URL with shirt number 10 shows the name and "10".
        if (userFlags2 != 0L) {
            val hideJerseyName = if (jerseyUrlMissing) true else numberMissing
            if (jerseyUrlEmpty) {
                numberMissing = true
            }
            if (userFlags2 != 0L) {
                dirtyFlags = dirtyFlags or if (hideJerseyName) 1024L else 512L
            }
            if (dirtyFlags and 0x41L != 0L) {
                dirtyFlags = dirtyFlags or if (numberMissing) 1073741824L else 536870912L
            }
            jerseyNameVisibility = if (hideJerseyName) View.GONE else View.VISIBLE
            jerseyNumberVisibility = if (numberMissing) View.GONE else View.VISIBLE
        } else {
            jerseyNameVisibility = View.VISIBLE
            jerseyNumberVisibility = View.VISIBLE
        }
        val styleFlags = dirtyFlags and 0x49L
        val overlayDrawable: Drawable?
        val titleColor: Int
        val firstNameTextColor: Int
        val cardBackgroundDrawable: Drawable?
        val lastNameHintColor: Int
        val firstNameHintColor: Int
        val lastNameTextColor: Int
        // Premium forces gold styling. Otherwise both flags keep the user's gold status, so
        // premium false with a gold user still gets the premium drawables, colors, badge and
        // checked logo.
        if (styleFlags != 0L) {
            if (premium) {
                goldMember = true
            }
            if (premium) {
                premiumStyle = true
            }
            if (styleFlags != 0L) {
                if (goldMember) {
                    dirtyFlags = dirtyFlags or 0x4000000L or 17179869184L
                } else {
                    dirtyFlags = dirtyFlags or 0x2000000L or 8589934592L
                }
            }
            if (dirtyFlags and 0x49L != 0L) {
                if (premiumStyle) {
                    dirtyFlags = dirtyFlags or 0x40000L or 0x1000000L or 0x10000000L or 0x100000000L or 68719476736L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L or 0x800000L or 0x8000000L or 0x80000000L or 34359738368L
                }
            }
            // goldMember picks the card background and overlay gradient drawables; premiumStyle
            // picks the title, label and field colors. Both hold the same value at this point.
            cardBackgroundDrawable = AppCompatResources.getDrawable(
                cardBackgroundImage.context,
                if (goldMember) R.drawable.bg_onboarding_card_premium else R.drawable.bg_onboarding_card_free
            )
            val context: Context
            val overlayRes: Int
            if (goldMember) {
                context = backgroundImage.context
                overlayRes = R.drawable.fg_profile_card_gradient_premium
            } else {
                context = backgroundImage.context
                overlayRes = R.drawable.fg_profile_card_gradient_non_premium
            }
            overlayDrawable = AppCompatResources.getDrawable(context, overlayRes)
            titleColor = ViewDataBinding.getColorFromResource(
                titleText,
                if (premiumStyle) R.color.onboarding_card_title_premium else R.color.onboarding_card_title_free
            )
            lastNameHintColor = if (premiumStyle) {
                ViewDataBinding.getColorFromResource(lastNameLayout, R.color.onboarding_card_label_premium_text)
            } else {
                ViewDataBinding.getColorFromResource(lastNameLayout, R.color.onboarding_card_label_free_text)
            }
            firstNameTextColor = if (premiumStyle) {
                ViewDataBinding.getColorFromResource(firstNameField, R.color.onboarding_card_text_premium)
            } else {
                ViewDataBinding.getColorFromResource(firstNameField, R.color.onboarding_card_text_free)
            }
            firstNameHintColor = if (premiumStyle) {
                ViewDataBinding.getColorFromResource(firstNameLayout, R.color.onboarding_card_label_premium_text)
            } else {
                ViewDataBinding.getColorFromResource(firstNameLayout, R.color.onboarding_card_label_free_text)
            }
            lastNameTextColor = if (premiumStyle) {
                ViewDataBinding.getColorFromResource(lastNameField, R.color.onboarding_card_text_premium)
            } else {
                ViewDataBinding.getColorFromResource(lastNameField, R.color.onboarding_card_text_free)
            }
        } else {
            lastNameTextColor = 0
            firstNameHintColor = 0
            lastNameHintColor = 0
            premiumStyle = false
            cardBackgroundDrawable = null
            overlayDrawable = null
            titleColor = 0
            firstNameTextColor = 0
        }
        // Only true squares the corners. False or null leaves the card's current radius unchanged,
        // so a radius already set to 0 is not restored.
        if (dirtyFlags and 0x42L != 0L) {
            if (squareCorners == true) {
                cardView.radius = 0.0f
            }
        }
        // Bits 0x20 and 0x40: the compat-padding setter or a full rebind.
        if (dirtyFlags and 0x60L != 0L) {
            cardView.useCompatPadding = useCompatPadding
        }
        if (dirtyFlags and 0x49L != 0L) {
            firstNameLayout.setHintColor(firstNameHintColor)
            firstNameField.setTextColor(firstNameTextColor)
            lastNameLayout.setHintColor(lastNameHintColor)
            lastNameField.setTextColor(lastNameTextColor)
            backgroundImage.background = overlayDrawable
            cardBackgroundImage.loadImage(cardBackgroundDrawable, null, null)
            // Badge visibility and the logo child's checked state both follow premiumStyle.
            goldBadge.setVisible(premiumStyle)
            includedLogoBinding.setChecked(premiumStyle)
            titleText.setTextColor(titleColor)
        }
        // User-dependent text, visibility and image writes run only on a user change or a full
        // rebind.
        if (dirtyFlags and 0x41L != 0L) {
            TextViewBindingAdapter.setText(firstNameField, firstNameUpperCase)
            TextViewBindingAdapter.setText(jerseyNameText, firstName)
            jerseyNameText.visibility = jerseyNameVisibility
            TextViewBindingAdapter.setText(jerseyNumberText, shirtNumberString)
            jerseyNumberText.visibility = jerseyNumberVisibility
            TextViewBindingAdapter.setText(lastNameField, lastNameUpperCase)
            jerseyImage.loadImageWithOptions(jerseyImageUrl, null, null, null, null, null, null)
            jerseyLayout.visibility = jerseyLayoutVisibility
        }
        // Runs only on a full rebind.
        if (dirtyFlags and 0x40L != 0L) {
            // Add a single shared all-caps filter to the last name field
            val text = lastNameField
            // The filter instance is kept in a view tag and reused, and the existing filters pass
            // through a HashSet. Repeated full rebinds therefore never add a second copy, but the
            // set does not keep the existing filter order.
            val tag = text.getTag(R.id.tag_all_caps_filter)
            var filter: InputFilter? = if (tag is InputFilter) tag else null
            if (filter == null) {
                filter = InputFilter.AllCaps()
                text.setTag(R.id.tag_all_caps_filter, filter)
            }
            val filters = text.filters
            val set = HashSet(filters.toList())
            set.add(filter)
            text.filters = set.toTypedArray()
        }
        // scaleY copies scaleX so the card scales evenly; for example, scale 0.8 gives 0.8 on both
        // axes.
        if (dirtyFlags and 0x44L != 0L) {
            profileCardRoot.scaleX = scaleValue
            profileCardRoot.scaleY = profileCardRoot.scaleX
        }
        if (dirtyFlags and 0x50L != 0L) {
            titleText.setTextRes(titleResId)
        }
        // Runs the logo child's pending bindings in the same pass, after this binding's own view
        // writes.
        ViewDataBinding.executeBindingsOn(includedLogoBinding)
    }

    /**
     * Also reports the logo child's pending work, so a dirty child keeps this binding from reading
     * as up to date.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedLogoBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Also invalidates the logo child, so a full rebind reaches both bindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        includedLogoBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Only slot 0, the current-user value, is observed; field id 0 marks bit 0x1, and any other
     * input returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Passes the owner on to the child so its observed values follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedLogoBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 21 stores the square-corners value and marks bit 0x2 directly. Ids 59, 58, 96 and 255 go
     * through their setters, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (21 == variableId) {
            mSquareCorners = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(21)
            requestRebind()
        } else if (59 == variableId) {
            setScale(variable as Float?)
        } else if (58 == variableId) {
            setPremium(variable as Boolean)
        } else if (96 == variableId) {
            setTitleRes(variable as Int?)
        } else {
            if (255 != variableId) {
                return false
            }
            setUseCompatPadding(variable as Boolean)
        }
        return true
    }

    /**
     * Bit 0x8 lies inside mask 0x49, so a premium change re-derives all styling; it also touches
     * the user-derived gold lookup.
     */
    override fun setPremium(premium: Boolean) {
        mPremium = premium
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(58)
        requestRebind()
    }

    /**
     * Bit 0x4 matches only mask 0x44, so a scale change touches nothing but the root's scale.
     */
    override fun setScale(scale: Float?) {
        mScale = scale
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(59)
        requestRebind()
    }

    /**
     * Bit 0x10 matches mask 0x50, which rebinds only the title text.
     */
    override fun setTitleRes(titleRes: Int?) {
        mTitleRes = titleRes
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(96)
        requestRebind()
    }

    /**
     * Bit 0x20 matches mask 0x60, which rebinds only the card's compat padding.
     */
    override fun setUseCompatPadding(useCompatPadding: Boolean) {
        mUseCompatPadding = useCompatPadding
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(255)
        requestRebind()
    }

    companion object {
        /**
         * Declares that binding index 5 holds an include of include_profile_card_club_logo whose
         * binding lands at index 16.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(21)
        /**
         * Maps the four guideline ids to indices 17 to 20 so mapBindings finds these untagged
         * views; no field keeps them.
         */
        @JvmField val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                5,
                arrayOf("include_profile_card_club_logo"),
                intArrayOf(16),
                intArrayOf(R.layout.include_profile_card_club_logo)
            )
            sViewsWithIds.put(R.id.guide_text_start, 17)
            sViewsWithIds.put(R.id.guide_text_end, 18)
            sViewsWithIds.put(R.id.guide_text_top, 19)
            sViewsWithIds.put(R.id.guide_text_bottom, 20)
        }
    }
}
