/*
 * Binds the quiz results screen's views to a QuizResultsFragment and to its view model's quiz and
 * loading-state LiveData. Setting the fragment, invalidating, or a change from an observed
 * LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot
 * of those bits and recomputes only the view groups whose mask overlaps it. The quiz supplies the
 * score texts, result text, completion time and visibility flags, while the loading state goes to
 * the included view_state binding. Three ClickListener ids route clicks to onClick, which
 * navigates up, shares the quiz or opens the answers sheet.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding2.TextViewBindings
import app.callback.ClickListener
import app.quiz.ui.QuizAnswerSheet
import app.quiz.ui.QuizViewModel
import app.state.ViewState
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import pl.pawelkleczkowski.customgauge.CustomGauge
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizQuestion
import se.velrivik.pitch.model.entities.social.QuizScore
import se.velrivik.pitch.ui.fragment.social.QuizResultsFragment
import se.velrivik.pitch.utils.getCurrentLocale
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setTextRes
import se.velrivik.pitch.utils.setVisibilityAnimated
import share.ShareHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * mapBindings fills an 18-slot view array. The base constructor takes the slots it exposes and
 * init casts the rest, so the slot numbers here must agree with VIEW_INDEXES and INCLUDES.
 */
class FragmentQuizResultsBinding private constructor(bindingComponent: DataBindingComponent?, view: View,
            views: Array<Any?>)
        : QuizResultsBaseBinding(bindingComponent, view, views[9] as MaterialButton?, views[10] as LinearLayout?,
        views[1] as AppCompatImageView?, views[15] as CustomGauge?, views[14] as FrameLayout?,
        views[5] as AppCompatTextView?, views[4] as AppCompatTextView?, views[6] as AppCompatTextView?)
        , ClickListener.ClickHandler {
    // Dirty bits: 0x1 quiz, 0x2 loading state, 0x4 fragment, 0x8 initial bind
    @JvmField var mDirtyFlags = -1L
    /**
     * Binding for the included view_state layout. It is registered as a contained binding, and
     * invalidation, pending checks, execution and the lifecycle owner are all forwarded to it.
     */
    @JvmField val viewState: ModelBindingBase
    @JvmField val resultText: AppCompatTextView
    @JvmField val percentView: AppCompatTextView
    @JvmField val betterThanText: AppCompatTextView
    @JvmField val progressBar: ProgressBar
    @JvmField val actionButtonAndroidViewViewOnClickListener: ClickListener
    @JvmField val shareAndroidViewViewOnClickListener: ClickListener
    @JvmField val viewAndroidViewViewOnClickListener: ClickListener

    /**
     * Public entry point: mapBindings walks the inflated view tree and fills the slot array that
     * the private constructor unpacks.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_INDEXES))

    init {
        val holderResult: ConstraintLayout? = views[13] as ConstraintLayout?
        val progressCirclesBottom: Barrier? = views[16] as Barrier?
        val progressLabelsBottom: Barrier? = views[17] as Barrier?
        val title: LinearLayout? = views[12] as LinearLayout?
        this.actionButton.setTag(null)
        this.container.setTag(null)
        this.iconView.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        this.viewState = views[11] as ModelBindingBase
        setContainedBinding(this.viewState)
        this.resultText = views[2] as AppCompatTextView
        this.resultText.setTag(null)
        this.percentView = views[3] as AppCompatTextView
        this.percentView.setTag(null)
        this.betterThanText = views[7] as AppCompatTextView
        this.betterThanText.setTag(null)
        this.progressBar = views[8] as ProgressBar
        this.progressBar.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        // This is the base-class percentView (slot 6), which is separate from the percentView
        // field declared here (slot 3). executeBindings later writes the tour time text into it.
        super.percentView.setTag(null)
        // Tagging the root view with this binding lets a later lookup on the same view return this
        // instance instead of binding it again.
        view.setTag(R.id.dataBinding, this)
        // The second argument is the id ClickListener passes back to onClick: 1 navigates up, 2
        // shares and 3 opens the answers sheet. The wiring in executeBindings decides which view
        // gets which id.
        this.actionButtonAndroidViewViewOnClickListener = ClickListener(this, 1)
        this.shareAndroidViewViewOnClickListener = ClickListener(this, 2)
        viewAndroidViewViewOnClickListener = ClickListener(this, 3)
        // Must run after every field is assigned, because it sets the initial-bind bit and also
        // invalidates viewState.
        invalidateAll()
    }

    /**
     * Replaces all bits with 0x8 alone. Every mask tested in executeBindings contains 0x8, so the
     * next pass recomputes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        viewState.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when this binding has dirty bits or when the included view_state
     * binding has pending work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (viewState.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted, and its value is stored in mFragment. Any other id returns
     * false, so the caller learns this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (61 == variableId) {
            mFragment = variable as QuizResultsFragment?

            synchronized(this) {
                // Fragment bit 0x4 is in both the 0xd and 0xe masks, so a new fragment makes the
                // next pass reread both the quiz and the loading state.
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(61)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    // fieldId 0 means every property of the observed object changed
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // The local field ids match the slots given to updateLiveDataRegistration: 0 is the quiz
        // LiveData and 1 is the loading state.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeViewModelLoadingState(fieldId)
            }
        }
        return false
    }

    /**
     * Sets loading bit 0x2 only when the whole object changed; this binding reaches it through
     * slot 1 of onFieldChange.
     */
    fun onChangeViewModelLoadingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Each branch reads mFragment at click time and does nothing when it is null.
     */
    override fun onClick(sourceView: Int, callbackArg_0: View?) {
        when (sourceView) {
            1 -> {
                val fragmentView: QuizResultsFragment? = mFragment
                if (fragmentView != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragmentView).navigateUp()
                }
            }
            2 -> {
                val fragmentView: QuizResultsFragment? = mFragment
                if (fragmentView != null) {
                    // Sharing needs a loaded quiz; while the LiveData holds no value the click
                    // does nothing.
                    val quizValue: Quiz? = fragmentView.viewModel.quiz.value
                    if (quizValue != null) {
                        val fragmentRequireActivity: FragmentActivity = fragmentView.requireActivity()
                        ShareHelper.shareItem(fragmentRequireActivity, quizValue,
                                FirebaseEvents.SharedEventNames.QUIZ_SHARED)
                    }
                }
            }
            3 -> {
                val fragmentView: Fragment? = mFragment
                if (fragmentView != null) {
                    // Each click shows a new sheet instance on the parent fragment manager under a
                    // fixed tag.
                    QuizAnswerSheet().show(fragmentView.parentFragmentManager, "quiz_bottom_sheet_answers")
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The snapshot is taken and the bits cleared under the lock, so bits set by another thread
        // during binding are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val fragmentView: QuizResultsFragment? = mFragment
        var resultTextRes = 0
        var completionTimeText: String? = null
        var tourTimeText: String? = null
        var quizIsNull = false
        var stepsEmpty = false
        var betterThanString: String? = null
        var hasBetterThen = false
        var correctAnswersText: String? = null
        var loadingStateValue: ViewState? = null
        var scoreFractionText: String? = null
        var noBetterThen = false
        // 0xf covers all four bits; the blocks inside narrow it to 0xd, and to 0xe for the loading
        // state (loading, fragment, full rebind).
        if (dirtyFlags and 0xfL != 0L) {
            // Gated by 0xd (quiz, fragment or full rebind), so resultText, subtitle and tour time
            // follow later quiz updates.
            if (dirtyFlags and 0xdL != 0L) {
                if (fragmentView != null) {
                    val resultQuiz: Quiz? = fragmentView.viewModel.quiz.value
                    // Falls back to R.string.not_bad_result when the quiz has no value.
                    resultTextRes = if (resultQuiz != null) resultQuiz.resultText else R.string.not_bad_result
                    val context: Context = fragmentView.requireContext()
                    val locale = context.getCurrentLocale()
                    // Formatting in GMT makes the millisecond count read as elapsed time: 95000
                    // gives 1:35. A local zone with a half-hour offset would add 30 minutes.
                    val format: DateFormat = SimpleDateFormat("m:ss", locale)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    val timeQuiz: Quiz? = fragmentView.viewModel.quiz.value
                    // A missing quiz, score or completion time becomes 0, which formats as 0:00.
                    val completionTime: Long = timeQuiz?.score?.completionTime?.toLong() ?: 0L
                    completionTimeText = format.format(Date(completionTime))
                }
                tourTimeText = String.format(super.percentView.resources.getString(R.string.quiz_tour_time),
                        completionTimeText)
            }
            val quizViewModel: QuizViewModel? = fragmentView?.viewModel
            if (dirtyFlags and 0xdL != 0L) {
                val quizLiveData: LiveData<*>? = quizViewModel?.quiz
                // Registering slot 0 makes later quiz updates arrive through onFieldChange as bit
                // 0x1. A null LiveData replaces the earlier registration with none.
                updateLiveDataRegistration(0, quizLiveData)
                val quizValue: Quiz? = quizLiveData?.value as Quiz?
                var steps: List<QuizQuestion>? = null
                var score: QuizScore? = null
                if (quizValue != null) {
                    steps = quizValue.steps
                    score = quizValue.score
                }
                quizIsNull = quizValue == null
                // With no quiz, steps and score stay null and every count is zero, so the fraction
                // reads 0/0 and stepsEmpty is true.
                val stepsSize = if (steps != null) steps.size else 0
                var percentageBetterThan = 0
                var totalAnswers = 0
                var betterThen: Double? = null
                var correctAnswers = 0
                if (score != null) {
                    percentageBetterThan = score.getPercentageBetterThan()
                    totalAnswers = score.totalAnswers
                    betterThen = score.betterThen
                    correctAnswers = score.correctAnswers
                }
                stepsEmpty = stepsSize == 0
                betterThanString = String.format(betterThanText.resources.getString(R.string.quiz_better_than_result),
                        percentageBetterThan)
                // hasBetterThen and noBetterThen are always opposites, and they depend only on
                // whether score.betterThen is non-null, not on its value.
                hasBetterThen = betterThen != null
                noBetterThen = betterThen == null
                correctAnswersText = String.format(titleView.resources.getString(R.string.quiz_correct_answers),
                        correctAnswers, totalAnswers)
                // For example, 7 correct out of 10 answers gives "7/10", shown in this class's
                // percentView.
                scoreFractionText = String.format("%d/%d", correctAnswers, totalAnswers)
            }
            if (dirtyFlags and 0xeL != 0L) {
                val loadingState: LiveData<*>? = quizViewModel?.loadingState
                // Registering slot 1 routes later loading changes to
                // onChangeViewModelLoadingState.
                updateLiveDataRegistration(1, loadingState)
                loadingStateValue = loadingState?.value as ViewState?
            }
        }
        // The listeners are fixed instances, so they are attached only on a full rebind:
        // actionButton gets id 2 (share), container gets id 3 (answers sheet) and iconView gets id
        // 1 (navigate up).
        if (dirtyFlags and 0x8L != 0L) {
            this.actionButton.setOnClickListener(shareAndroidViewViewOnClickListener)
            this.container.setOnClickListener(viewAndroidViewViewOnClickListener)
            this.iconView.setOnClickListener(actionButtonAndroidViewViewOnClickListener)
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.actionButton.setVisibilityAnimated(quizIsNull, false)
            this.container.setVisibilityAnimated(stepsEmpty, false)
            TextViewBindings.setTextIfChanged(this.percentView, scoreFractionText)
            TextViewBindings.setTextIfChanged(this.betterThanText, betterThanString)
            this.betterThanText.setVisibilityAnimated(noBetterThen, false)
            this.progressBar.setGoneState(hasBetterThen)
            TextViewBindings.setTextIfChanged(this.titleView, correctAnswersText)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // loadingStateValue stays null when the fragment or its view model is missing, and the
            // include receives it as is.
            this.viewState.setModel(loadingStateValue)
        }
        if (dirtyFlags and 0xdL != 0L) {
            this.resultText.setTextRes(resultTextRes)
            TextViewBindings.setTextIfChanged(this.subtitleView, completionTimeText)
            TextViewBindings.setTextIfChanged(super.percentView, tourTimeText)
        }
        // Runs the included binding's pending work in the same pass, after its model was set
        // above.
        ViewDataBinding.executeBindingsOn(this.viewState)
    }

    /**
     * Forwarded so that the include's LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.viewState.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * The root view (index 0) includes layout view_state, and that binding fills slot 11.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)

        @JvmField
        val VIEW_INDEXES: SparseIntArray = SparseIntArray()

        init {
            INCLUDES.setIncludes(
                    0,
                    arrayOf("view_state"),
                    intArrayOf(11),
                    intArrayOf(R.layout.view_state))
            // Ids with no bound expressions still get slots 12 to 17, so mapBindings can locate
            // them for init.
            VIEW_INDEXES.put(com.facebook.stetho.R.id.title, 12)
            VIEW_INDEXES.put(R.id.holder_result, 13)
            VIEW_INDEXES.put(R.id.progress_correct_area, 14)
            VIEW_INDEXES.put(R.id.progress_correct, 15)
            VIEW_INDEXES.put(R.id.progress_circles_bottom, 16)
            VIEW_INDEXES.put(R.id.progress_labels_bottom, 17)
        }

    }
}
