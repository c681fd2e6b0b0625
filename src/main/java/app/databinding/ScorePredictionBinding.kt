/*
 * Binds the score prediction screen to a UserPredictFragment stored in fragment. Team logos and
 * score texts come from the prediction LiveData of the fragment's viewModel, and the title and
 * button visibility depend on the fragment's currentUserId flag. Three click ids close the screen,
 * share the prediction or open match details. Dirty bit 1 marks a prediction change reported
 * through onFieldChange, bit 2 a new fragment and bit 4 a full rebind. Without a fragment there is
 * no LiveData to observe, so nothing from the prediction is shown.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.ajansnaber.goztepe.R
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.nav.args.ActionGlobalToMatchDetails
import share.ShareHelper
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.miveTix.ScorePredictionShare
import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction
import se.velrivik.pitch.ui.fragment.miveTix.UserPredictFragment
import se.velrivik.pitch.utils.loadImageWithOptions
import se.velrivik.pitch.utils.navigateWithDirections
import se.velrivik.pitch.utils.setGoneState

class ScorePredictionBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : UserPredictBinding(
    bindingComponent, root, bindings[8] as MaterialButton, bindings[3] as ImageView,
    bindings[4] as ImageView, bindings[9] as View, bindings[5] as TextView, bindings[6] as TextView),
    ClickCallback.Listener {

    var mDirtyFlags: Long


    val closeIcon: ImageView

    val scoreTitle: TextView
    val shareButton: MaterialButton


    val mCallback18: ClickCallback
    val mCallback20: ClickCallback
    val mCallback19: ClickCallback

    init {
        this.mDirtyFlags = -1L

        button.setTag(null)
        this.imageView.setTag(null)
        this.secondImageView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.closeIcon = bindings[1] as ImageView
        this.closeIcon.setTag(null)
        this.scoreTitle = bindings[2] as TextView
        this.scoreTitle.setTag(null)
        this.shareButton = bindings[7] as MaterialButton
        this.shareButton.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // These ids reach onClick as sourceId: 3 for the bottom button, 1 for close and 2 for
        // share.
        this.mCallback18 = ClickCallback(this, 3)
        this.mCallback20 = ClickCallback(this, 1)
        this.mCallback19 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Twelve views are mapped; sViewsWithIds puts the toolbar at index 9, which the superclass
     * receives as a plain View, and two more views at 10 and 11 that this class does not bind.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 12,
            null as ViewDataBinding.IncludedLayouts?, sViewsWithIds))

    override fun executeBindings() {
        var dirtyFlags: Long


        var isCurrentUser: Boolean
        var isCurrentUser2: Boolean
        var str: String? = null
        var firstTeamScoreDisplay: String? = null
        var secondTeamScoreDisplay: String? = null
        var firstTeamLogo: String? = null
        var secondTeamLogo: String? = null
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val predictFragment = this.fragment
        if ((7L and dirtyFlags) != 0L) {
            val userPredictViewModel = predictFragment?.viewModel
            val liveData = userPredictViewModel?.prediction
            // Registering slot 0 on each pass lets the binding follow a new fragment or view
            // model: a different LiveData replaces the old observer, and a null one removes it.
            updateLiveDataRegistration(0, liveData)
            // With no prediction yet, all four strings stay null, so the score texts are cleared
            // and the image loads receive null.
            val prediction = liveData?.value as MiveTixPrediction?
            if (prediction != null) {
                secondTeamScoreDisplay = prediction.secondTeamScoreDisplay
                firstTeamLogo = prediction.firstTeamLogo
                firstTeamScoreDisplay = prediction.firstTeamScoreDisplay
                secondTeamLogo = prediction.secondTeamLogo
            }
            if ((6L and dirtyFlags) != 0L) {
                // currentUserId is read as a Boolean; a missing fragment counts as not the current
                // user.
                isCurrentUser2 =
                    if (predictFragment == null) false else predictFragment.currentUserId
                // Bits 16 and 8 record which branch was taken; no mask below reads them.
                dirtyFlags = if (isCurrentUser2) dirtyFlags or 16L else dirtyFlags or 8L

                val textRes = if (isCurrentUser2) {
                    R.string.my_score_prediction
                } else { R.string.your_friend_s_score_prediction }
                str = this.scoreTitle.resources.getString(textRes)

                // The inverse gives the main button and the share button opposite gone flags: for
                // the current user the button receives true and share false, and for a friend the
                // reverse.
                isCurrentUser = !isCurrentUser2
            } else {
                isCurrentUser = false
                isCurrentUser2 = false
            }
        } else {
            isCurrentUser = false
            isCurrentUser2 = false
        }

        // Only a full rebind wires the listeners; a fragment or prediction change does not repeat
        // it.
        if (4L and dirtyFlags != 0L) {
            button.setOnClickListener(this.mCallback18)
            this.closeIcon.setOnClickListener(this.mCallback20)
            this.shareButton.setOnClickListener(this.mCallback19)
        }

        // Mask 6 excludes bit 1, so a prediction change alone leaves the title and button
        // visibility untouched.
        if (6L and dirtyFlags != 0L) {
            this.button.setGoneState(isCurrentUser2)
            TextViewBindings.setTextIfChanged(this.scoreTitle, str)
            this.shareButton.setGoneState(isCurrentUser)
        }

        if (7L and dirtyFlags != 0L) {
            this.imageView.loadImageWithOptions(firstTeamLogo, null, null, null, null, null, null)
            this.secondImageView.loadImageWithOptions(secondTeamLogo, null, null, null, null, null, null)
            TextViewBindings.setTextIfChanged(this.titleView, firstTeamScoreDisplay)
            TextViewBindings.setTextIfChanged(this.subtitleView, secondTeamScoreDisplay)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangePrediction(fieldId, obj as androidx.lifecycle.MutableLiveData<*>?)
            }
            else -> { return false }
        }
    }

    // Local field 0 is the LiveData holding the prediction.
    private fun onChangePrediction(fieldId: Int, prediction: LiveData<*>?): Boolean {
        // LiveData updates arrive with field id 0; returning true asks the framework to rebind,
        // and only bit 1 is marked, so the title is not recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun onClick(sourceId: Int, listener: View?) {
        when (sourceId) {
            1 -> {
                val predictFragment2 = this.fragment
                if (predictFragment2 != null) {
                    // Close pops this screen; if no fragment is bound the click is ignored, as for
                    // the other ids.
                    androidx.navigation.fragment.NavHostFragment.findNavController(predictFragment2).popBackStack()
                }
            }
            2 -> {
                val predictFragment3 = this.fragment
                if (predictFragment3 != null) {
                    val contextRequired = predictFragment3.requireContext()
                    // Shares by the match id from the fragment's args, together with the default
                    // variant's team slug.
                    ShareHelper.shareItem(
                        contextRequired, ScorePredictionShare(
                            predictFragment3.args.matchId, ApiVariant.DEFAULT.teamSlug)
                    )
                }
            }
            3 -> {
                val predictFragment4 = this.fragment
                if (predictFragment4 != null) {
                    // Pops this screen first, then navigates with the same controller, so the
                    // match details open from the previous destination rather than on top of this
                    // one.
                    androidx.navigation.fragment.NavHostFragment.findNavController(predictFragment4).popBackStack()
                    val navController = androidx.navigation.fragment.NavHostFragment.findNavController(predictFragment4)
                    val matchId = predictFragment4.args.matchId
                    val teamSlug = ApiVariant.DEFAULT.teamSlug
                    navController.navigateWithDirections(
                        ActionGlobalToMatchDetails(matchId, teamSlug, false, false, -1L, -1L, "", -1L, null))
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val isVariableFound = when (variableId) {
            // Only id 61 is accepted; the fragment is stored before bit 2 is set, so the next pass
            // reads it.
            61 -> {
                this.fragment = variable as UserPredictFragment?
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 2L
                }
                this.notifyPropertyChanged(61)
                this.requestRebind()
                true
            }
            else -> false
        }
        return isVariableFound
    }

    companion object {

        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            this.put(com.ajansnaber.goztepe.R.id.toolbar, 9); this.put(R.id.bg_score, 10); this.put(R.id.tv_score_divider, 11) }
    }
}
