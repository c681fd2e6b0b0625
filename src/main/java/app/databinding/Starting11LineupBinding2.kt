/*
 * Binds the starting-11 lineup screen to a Starting11YourLineupFragment: a toolbar with back
 * navigation and a score title, a header text, the field view and an action button. The fragment's
 * lineup type decides the button text, header and icon, and what a tap on the button does: share
 * for a USER lineup, go back for a FRIEND one. Observed score text changes and setVariable mark
 * bits in mDirtyFlags. executeBindings takes and clears those bits before refreshing the affected
 * views.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.entities.starting11.Starting11Share
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType
import se.velrivik.pitch.ui.custom.starting11.Starting11FieldView
import se.velrivik.pitch.ui.fragment.starting11.Starting11YourLineupFragment
import se.velrivik.pitch.utils.setNavigationClickListener
import se.velrivik.pitch.utils.setNavigationIconTint
import se.velrivik.pitch.utils.setTextRes
import starting11.BannerViewModel
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.livedata.single.SingleLiveEvent
import share.ShareHelper

class Starting11LineupBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: kotlin.Array<Any?>
) : Starting11LineupBinding(
    component, view, bindings[5] as MaterialButton, bindings[6] as FrameLayout,
    bindings[3] as Starting11FieldView, bindings[1] as Toolbar,
    bindings[4] as AppCompatTextView
), ClickCallback.Listener {

    /**
     * Maps eight views. sViewsWithIds adds fl_header and iv_icon at indices 6 and 7, and index 6
     * is handed to the parent class.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    /**
     * Dirty bits: 0x1 score text LiveData, 0x2 fragment variable, 0x4 one-time setup, set only by
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    // views
    val titleView: TextView

    // listeners
    val shareClickListener: ClickCallback
    val backClickListener: ClickCallback

    /**
     * Clears layout tags, registers this binding on the root, creates listeners with id 1 for back
     * and id 2 for the button, then requests the first full bind.
     */
    init {
        addButton.setTag(null)
        fieldView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        titleView = bindings[2] as TextView
        titleView.setTag(null)
        toolbar.setTag(null)
        titleLabel.setTag(null)
        view.setTag(R.id.dataBinding, this)
        shareClickListener = ClickCallback(this, 2)
        backClickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Id 1 is the toolbar back arrow and id 2 the button. For id 2, a USER lineup is shared only
     * when userId has a value, and a FRIEND lineup goes back like the arrow. Any other or null
     * type does nothing.
     */
    override fun onClick(viewId: Int, v: View?) {
        if (viewId != 1) {
            if (viewId == 2) {
                lineupFragment?.let {
                    when (it.lineupType.value) {
                        Starting11LineupType.USER -> {
                            it.userId.value?.run {
                                ShareHelper.shareItem(
                                    it.requireContext(),
                                    Starting11Share(it.teamId.value!!.toLong(), it.locale, this)
                                )
                            }
                        }

                        Starting11LineupType.FRIEND -> {
                            it.requireActivity().onBackPressed()
                        }

                        else -> {

                        }
                    }
                }
            }
        } else {
            lineupFragment?.requireActivity()?.onBackPressed()
        }
    }


    /**
     * Accepts only id 61, marking 0x2 so the type-dependent views and the score text are re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 61 is the binding id of the layout's fragment variable
        if (61 == variableId) {
            lineupFragment = variable as Starting11YourLineupFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Mask 6 (fragment or setup) re-reads the shared view model and the lineup type, while mask 7
     * also covers score changes. With no type, btnRes and headerId stay 0 and isFriend stays
     * false, so the share icon is still loaded. A FRIEND type gives the button a null icon.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        var toolbarTitle: Spannable? = null
        var view: BannerViewModel? = null
        var headerId = 0
        var btnRes = 0
        var isFriend = false
        var btnContainsDrawable: Drawable? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragment = lineupFragment
        if (dirtyFlags and 7L != 0L) {
            if (dirtyFlags and 6L != 0L) {
                val type: Starting11LineupType?
                if (fragment != null) {
                    view = fragment.sharedViewModel.value
                    type = fragment.lineupType.value
                } else {
                    type = null
                }
                if (type != null) {
                    btnRes = type.buttonTextId
                    isFriend = type.isFriend
                    headerId = type.headerId
                }
                if (dirtyFlags and 6L != 0L) {
                    if (isFriend) {
                        dirtyFlags = dirtyFlags or 16L
                    } else {
                        dirtyFlags = dirtyFlags or 8L
                    }
                }
                if (!isFriend) {
                    btnContainsDrawable = AppCompatResources.getDrawable(addButton.context, R.drawable.ic_share)
                }
            }
            // The score text LiveData is re-read and re-registered at slot 0 on every pass, so a
            // new lineupViewModel value is picked up.
            val VM = fragment?.lineupViewModel?.value
            val fragmentScore = VM?.starting11ScoreText
            updateLiveDataRegistration(0, fragmentScore)
            toolbarTitle = fragmentScore?.value
        }
        // Wires the button and toolbar listeners and tints the navigation icon on a full bind
        // only.
        if (dirtyFlags and 4L != 0L) {
            addButton.setOnClickListener(shareClickListener)

            toolbar.setNavigationIconTint(
                ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title)
            )
            toolbar.setNavigationClickListener(backClickListener)
        }
        if (dirtyFlags and 6L != 0L) {
            addButton.setTextRes(btnRes)
            addButton.icon = btnContainsDrawable
            // A null shared view model leaves the field view unchanged.
            view?.run {
                fieldView.setViewModel(this)
            }
            titleView.setTextRes(headerId)
        }

        if (dirtyFlags and 7L != 0L) {
            TextViewBindings.setTextIfChanged(titleLabel, toolbarTitle)
        }

    }

    /**
     * Only slot 0, the score text, is observed; fieldId 0 marks 0x1 and requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as SingleLiveEvent<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the pending bits with 0x4, which every mask includes, so the next pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    /**
     * Extra view ids for mapBindings, with the index each view gets in the bindings array.
     */
    companion object {
        val sViewsWithIds =
            SparseIntArray()


        init {
            sViewsWithIds.put(R.id.fl_header, 6)
            sViewsWithIds.put(R.id.iv_icon, 7)
        }
    }
}
