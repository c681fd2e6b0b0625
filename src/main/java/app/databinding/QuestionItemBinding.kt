/*
 * Binds a chat question row to a Question. Setting the question, or a change in its shouldBlurText
 * LiveData, sets a bit in dirtyFlags and requests a rebind. executeBindings then turns the
 * question's image URL, text, type and creation date into visibility, text, image loading and a
 * formatted time. The blur flag is not applied directly: it is posted to the frame at bindings[3]
 * inside a BlurTask.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.ajansnaber.goztepe.R
import com.google.android.flexbox.FlexboxLayout
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import app.onboarding.ChatMarker
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.setFormattedDate
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setTextWithLinks
import se.velrivik.pitch.utils.StringCallback
import app.blur.BlurTask
import java.util.Date

class QuestionItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : QuestionBinding(
    bindingComponent, root, bindings[6] as View?,
    bindings[1] as AppCompatImageView,
    bindings[4] as AppCompatTextView
) {

    /**
     * 0x1 stands for the blur LiveData in slot 0, 0x2 for the question and 0x40 for a full rebind.
     * Bits from 0x80 up are set only on the local copy in executeBindings, to record which branch
     * was taken.
     */
    @JvmField
    var dirtyFlags: Long = -0x1L
    @JvmField
    val mboundView2: FlexboxLayout
    @JvmField
    val mboundView3: FrameLayout
    @JvmField
    val mboundView5: AppCompatTextView

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        mapBindings(
            bindingComponent, root,
            NUM_BINDINGS, null, SPARSE_VIEW_IDS
        )
    )

    init {
        this.answerIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.mboundView2 = bindings[2] as FlexboxLayout
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as FrameLayout
        this.mboundView3.setTag(null)
        this.mboundView5 = bindings[5] as AppCompatTextView
        this.mboundView5.setTag(null)
        this.answerText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        var longRead: Long = 0
        var enabled = false
        var i2: Int = 0
        var i = 0
        var textIsNull = false
        var booleanRead = false
        var dateRead: Date? = null
        var text: String? = null
        var imageUrl: String? = null
        var textFillLinks: String? = null

        synchronized(this) {
            longRead = dirtyFlags
            dirtyFlags = 0
        }

        val entity = mQuestion

        // 0x43 includes blur changes, because the blur LiveData has to be fetched from the
        // question before its value can be read. 0x42 limits the image and text work to changes of
        // the question itself.
        if ((longRead and 0x43L) != 0L) {
            if ((longRead and 0x42L) != 0L) {
                var type: Reaction.Type? = null
                if (entity != null) {
                    imageUrl = entity.imageUrl
                    dateRead = entity.createdAt
                    text = entity.text
                    textFillLinks = entity.textFillLinks
                    type = entity.type
                }
                val imageUrlIsNull = imageUrl == null
                textIsNull = text == null
                // enabled is true only for Reaction.Type.IMAGE; a null question or a null type
                // gives false.
                enabled = (type == Reaction.Type.IMAGE)

                longRead = longRead or (if (imageUrlIsNull) 0x400L else 0x200L)

                if ((longRead and 0x42L) != 0L) {
                    if (textIsNull) {
                        longRead = longRead or 0x1000L
                    } else {
                        longRead = longRead or 0x800L
                    }
                }

                // The icon gets 8 (View.GONE) when imageUrl is null and 0 (View.VISIBLE)
                // otherwise.
                i2 = if (imageUrlIsNull) 8 else 0
            }

            val liveDataBooleanRead = if (entity != null) entity.shouldBlurText else null
            updateLiveDataRegistration(0, liveDataBooleanRead)
            booleanRead = safeUnbox(if (liveDataBooleanRead != null) liveDataBooleanRead.value else null)
        }

        var empty = false
        // Trimming runs only for non-null text. Example: "  " trims to "", so empty is true and
        // answerText gets 8. " hi " stays visible with 0.
        if ((longRead and 0x800L) != 0L) {
            // same trimming as java.lang.String.trim()
            val trimmed = if (text != null) text.trim { it <= ' ' } else null
            empty = if (trimmed != null) trimmed.isEmpty() else false
        }

        if ((longRead and 0x42L) != 0L) {
            // Null text skips the trim but still counts as empty.
            if (textIsNull) {
                empty = true
            }
            longRead = longRead or (if (empty) 0x100L else 0x80L)
            i = if (empty) 8 else 0
        }

        if ((longRead and 0x42L) != 0L) {
            this.answerIcon.setVisibility(i2)
            this.answerIcon.loadImageWithOptions(imageUrl, null, null, null, null, null, null)
            this.mboundView2.setGoneState(enabled)
            this.mboundView5.setFormattedDate(dateRead, "h:mm", "HH:mm", null)
            this.answerText.setVisibility(i)
            // Visibility is decided by text, but the string shown is textFillLinks.
            this.answerText.setTextWithLinks(textFillLinks, true)
        }

        // The blur task is posted to the view's queue, so it runs later rather than inside
        // executeBindings.
        if ((longRead and 0x43L) != 0L) {
            val view: View = this.mboundView3
            view.post(BlurTask(1, view, booleanRead))
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Sets only the full-rebind bit; this binding has no child to invalidate.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * Only slot 0, the blur LiveData, is registered, so any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Only id 87 marks a dirty bit and rebinds. Ids 61 and 153 are stored without a rebind. Ids
     * 194 and 90 are accepted after just a cast to Int, so a value that is not an Int throws
     * ClassCastException. Unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (87 == variableId) {
            this.mQuestion = variable as Question?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(87)
            requestRebind()
        } else if (61 == variableId) {
            this.mAnswerCallback = variable as ChatMarker?
        } else if (153 == variableId) {
            this.mPurchaseCallback = variable as StringCallback?
        } else if (194 == variableId) {
            variable as Int
        } else {
            if (90 != variableId) {
                return false
            }
            variable as Int
        }
        return true
    }

    companion object {

        private const val NUM_BINDINGS: Int = 7

        @JvmField
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            SPARSE_VIEW_IDS.put(R.id.blur_holder, 6)
        }
    }
}
