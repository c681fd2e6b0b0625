/*
 * Binds a multi-step cashless card editor screen to a CashlessStepsViewModel, reached through the
 * CashlessCardEditorSheet variable, and embeds an included card preview binding. The sheet's
 * state, hasPrevious, currentStep, isLastStep and card LiveData are observed under local ids 0–4.
 * Each change lands in onFieldChange, sets one bit of dirtyFlag and requests a rebind, and
 * executeBindings then refreshes only the views whose masks overlap the set bits. Input flows the
 * other way: text watchers post edited copies of the card, editor actions and the next and confirm
 * buttons call advance, back posts the previous step, and close dismisses the sheet. Every handler
 * returns early while the sheet variable is null.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding2.ViewBindingAdapters
import app.callback.ActionClickListener
import app.callback.BindingTextListener
import app.callback.OnClickListener
import app.cashless.CashlessStepsViewModel
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.entities.cashless.CashlessCard
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardEditorSheet
import se.velrivik.pitch.utils.setEditorActionListener
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setTextRes
import se.velrivik.pitch.utils.setTextWatcher

class CashlessFragmentBinding private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>)
        : ChangePasswordFormBinding(component, root, os[6] as AppCompatEditText, os[9] as AppCompatEditText,
                os[4] as FrameLayout, os[5] as LinearLayout, os[7] as MaterialButton, os[10] as MaterialButton),
        BindingTextListener.Listener, ActionClickListener.Listener, OnClickListener.Handler {
    // Bits 0-4: state, hasPrevious, currentStep, isLastStep, card; bit 5: sheet; bit 6: initial bind
    var dirtyFlag: Long = -1L
    val backButton: ImageView
    val titleView: TextView
    val closeButton: ImageView
    val cardLayout: CashlessCardBinding
    val numberLayout: LinearLayout
    val numberTextWatcher: BindingTextListener
    val nameActionListener: ActionClickListener
    val confirmClickListener: OnClickListener
    val nameTextWatcher: BindingTextListener
    val nextClickListener: OnClickListener
    val backClickListener: OnClickListener
    val numberActionListener: ActionClickListener
    val closeClickListener: OnClickListener

    /**
     * mapBindings collects 13 views into os by fixed index: the tagged views, the included card
     * binding at 11 (described by sIncludes) and the app bar at 12 (found through sViewsWithIds).
     * The primary constructor then picks the views out by those indices.
     */
    public constructor(root: View, component: DataBindingComponent?) : this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds)) {
    }

    init {
        // Clears the tags used during view mapping on each bound view. It then registers this
        // binding on the root under R.id.dataBinding so it can be looked up from the view.
        nameInput.setTag(null)
        numberInput.setTag(null)
        cardContainer.setTag(null)
        nameLayout.setTag(null)
        nextButton.setTag(null)
        confirmButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.backButton = os[1] as ImageView
        this.backButton.setTag(null)
        this.titleView = os[2] as TextView
        this.titleView.setTag(null)
        this.closeButton = os[3] as ImageView
        this.closeButton.setTag(null)
        this.cardLayout = os[11] as CashlessCardBinding
        // Marks cardLayout as contained in this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.cardLayout)
        this.numberLayout = os[8] as LinearLayout
        this.numberLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Source ids are 1 back, 2 close, 3 name editor action, 4 name text, 5 next, 6 number
        // editor action, 7 number text and 8 confirm. Each must match its branch in onClick,
        // onEditorAction or onTextChanged, or the event is ignored.
        this.numberTextWatcher = BindingTextListener(this, 7)
        this.nameActionListener = ActionClickListener(this, 3)
        this.confirmClickListener = OnClickListener(this, 8)
        this.nameTextWatcher = BindingTextListener(this, 4)
        this.nextClickListener = OnClickListener(this, 5)
        this.backClickListener = OnClickListener(this, 1)
        this.numberActionListener = ActionClickListener(this, 6)
        this.closeClickListener = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Reports pending work if any dirty bit is set here, or if the included card binding still has
     * pending bindings of its own.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlag != 0L) {
                return true
            }
        }
        if (cardLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only bit 6 (64). Every mask in executeBindings includes bit 6, so the next pass
     * re-reads all five LiveData, attaches the input listeners and refreshes every view. The card
     * binding keeps its own flags, so it is invalidated separately.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlag = 64L
        }
        cardLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids 0–4 are the registrations made in executeBindings: state, hasPrevious,
     * currentStep, isLastStep and card. Only fieldId 0, a whole-value change, marks a bit. Any
     * other fieldId, or an unknown local id, returns false and schedules nothing.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed: Boolean = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlag = this.dirtyFlag or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                return onChangeHasPrevious(fieldId)
            }
            2 -> {
                return onChangeCurrentStep(fieldId)
            }
            3 -> {
                return onChangeIsLastStep(fieldId)
            }
            4 -> {
                return onChangeCard(fieldId)
            }
            else -> {
                return false
            }
        }
        return changed
    }

    /**
     * Forwards the owner to the included binding so its own LiveData observation follows the same
     * lifecycle.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        cardLayout.lifecycleOwner = lifecycleOwner
    }

    /**
     * Source 1 (back) moves currentStep to the entry before it in state.steps; with steps [A, B,
     * C] on B it posts A. On the first step the index is -1, and for a step missing from the list
     * it is -2. Either lookup throws, the exception is caught and nothing is posted. Source 2
     * dismisses the sheet, and sources 5 (next) and 8 (confirm) both call advance.
     */
    public override fun onClick(sourceId: Int, view: View) {
        if (sourceId == 1) {
            val sheet: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet != null) {
                val stepsViewModel: CashlessStepsViewModel = sheet.viewModel
                val currentStep = stepsViewModel.currentStep
                val step = currentStep.value
                if (step != null) {
                    val state = stepsViewModel.state.value
                    if (state != null) {
                        val steps = state.steps
                        if (steps != null) {
                            val previous = try {
                                steps[steps.indexOf(step) - 1]
                            } catch (e: IndexOutOfBoundsException) {
                                null
                            }
                            if (previous != null) {
                                // postValue delivers on the main thread later, so currentStep
                                // still holds the old step until then. The change comes back
                                // through onFieldChange as bit 2.
                                currentStep.postValue(previous)
                            }
                        }
                    }
                }
            }
            return
        } else if (sourceId == 2) {
            val sheet2: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet2 != null) {
                sheet2.dismiss()
                return
            }
            return
        } else if (sourceId == 5) {
            val sheet3: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet3 != null) {
                sheet3.viewModel.advance()
                return
            }
            return
        } else if (sourceId == 8) {
            val sheet4: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet4 != null) {
                sheet4.viewModel.advance()
                return
            }
        }
        return
    }

    /**
     * Only id 61 is accepted. It stores the sheet and sets bit 5, which lies in every LiveData
     * mask, so all sheet-derived values and registrations are recomputed. The listener block (bit
     * 6) is not rerun.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (61 == variableId) {
            this.cashlessViewModel = variable as CashlessCardEditorSheet?
            synchronized(this) {
                this.dirtyFlag = this.dirtyFlag or 0x20L
            }
            notifyPropertyChanged(61)
            requestRebind()
            return true
        } else {
            return false
        }
    }

    /**
     * Editor actions from both inputs (3 for name, 6 for number) advance the flow, the same as the
     * next and confirm buttons. The text argument is not used.
     */
    public override fun onEditorAction(sourceId: Int, s: CharSequence?) {
        if (sourceId == 3) {
            val sheet: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet != null) {
                sheet.viewModel.advance()
                return
            }
            return
        } else if (sourceId == 6) {
            val sheet2: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet2 != null) {
                sheet2.viewModel.advance()
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * Each text change posts a copy of the current card with its name (source 4) or number (source
     * 7) replaced. The card LiveData then reports back as bit 4, and the next pass updates button
     * enablement and the preview. If the card is null, null is posted again.
     */
    public override fun onTextChanged(sourceId: Int, s: CharSequence) {
        if (sourceId == 4) {
            val sheet: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet != null) {
                val viewModel: CashlessStepsViewModel = sheet.viewModel
                val text: String = s.toString()
                val liveData = viewModel.card
                val cashlessCard = liveData.value
                liveData.postValue(if (cashlessCard != null) cashlessCard.copy(name = text) else null)
                return
            }
            return
        } else if (sourceId == 7) {
            val sheet2: CashlessCardEditorSheet? = cashlessViewModel
            if (sheet2 != null) {
                val viewModel2: CashlessStepsViewModel = sheet2.viewModel
                val number: String = s.toString()
                val liveData2 = viewModel2.card
                val cashlessCard2 = liveData2.value
                liveData2.postValue(if (cashlessCard2 != null) cashlessCard2.copy(number = number) else null)
                return
            }
            return
        } else {
            return
        }
    }

    /**
     * Each onChange helper ORs one bit into dirtyFlag on a whole-value change (fieldId 0): card
     * 0x10, currentStep 4, hasPrevious 2, isLastStep 8.
     */
    fun onChangeCard(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlag = this.dirtyFlag or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeCurrentStep(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlag = this.dirtyFlag or 4L
                return true
            }
        }
        return false
    }

    fun onChangeHasPrevious(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlag = this.dirtyFlag or 2L
                return true
            }
        }
        return false
    }

    fun onChangeIsLastStep(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlag = this.dirtyFlag or 8L
                return true
            }
        }
        return false
    }

    /**
     * Snapshots and clears dirtyFlag under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another rebind instead of being lost. Each mask combines a LiveData bit with
     * bits 5 and 6: 0x61 for state, 0x62 for hasPrevious, 0x64 for currentStep, 0x69 for state
     * plus isLastStep and 0x70 for card.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = dirtyFlag
            dirtyFlag = 0L
            flags
        }
        val sheet: CashlessCardEditorSheet? = cashlessViewModel
        var viewModel: CashlessStepsViewModel? = null
        var stateLiveData: LiveData<CashlessCardEditorSheet.CashlessStepInfo>? = null
        var state: CashlessCardEditorSheet.CashlessStepInfo? = null
        var hasPreviousValue = false
        var notNameStep = false
        var notNumberStep = false
        var isLastStepValue = false
        var titleResId = 0
        var cardValue: CashlessCard? = null
        var nameNotEmpty = false
        var actionTextId = 0
        var numberNotEmpty = false
        // 0x7f covers bits 0–6, meaning any LiveData change, a new sheet or the initial bind.
        if ((dirtyFlags and 0x7fL) != 0L) {
            if (sheet != null) {
                viewModel = sheet.viewModel
            }
            if ((dirtyFlags and 0x61L) != 0L) {
                if (viewModel != null) {
                    stateLiveData = viewModel.state
                }
                // Registering under local id 0 routes later state changes back through
                // onFieldChange. With no view model the registration is given null.
                updateLiveDataRegistration(0, stateLiveData)
                if (stateLiveData != null) {
                    state = stateLiveData.value
                }
                if (state != null) {
                    titleResId = state.titleResId
                    actionTextId = state.actionTextId
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                var hasPreviousLiveData: LiveData<Boolean>? = null
                if (viewModel != null) {
                    hasPreviousLiveData = viewModel.hasPrevious
                }
                updateLiveDataRegistration(1, hasPreviousLiveData)
                // safeUnbox turns a missing value into false.
                hasPreviousValue = ViewDataBinding.safeUnbox(if (hasPreviousLiveData != null) hasPreviousLiveData.value else null)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                var currentStepLiveData: LiveData<CashlessCardEditorSheet.CashlessStep>? = null
                if (viewModel != null) {
                    currentStepLiveData = viewModel.currentStep
                }
                updateLiveDataRegistration(2, currentStepLiveData)
                var step: CashlessCardEditorSheet.CashlessStep? = null
                if (currentStepLiveData != null) {
                    step = currentStepLiveData.value
                }
                // A null step makes both flags true.
                notNameStep = step != CashlessCardEditorSheet.CashlessStep.SET_NAME
                notNumberStep = step != CashlessCardEditorSheet.CashlessStep.SET_NUMBER
            }
            // Bits 7 and 8 exist only in this local copy: 0x80 when the step is not last and 0x100
            // when it is. They select which state text the 0x180 block reads.
            val lastStepFlags = dirtyFlags and 0x69L
            if (lastStepFlags != 0L) {
                var isLastStepLiveData: LiveData<Boolean>? = null
                if (viewModel != null) {
                    isLastStepLiveData = viewModel.isLastStep
                }
                updateLiveDataRegistration(3, isLastStepLiveData)
                isLastStepValue = ViewDataBinding.safeUnbox(if (isLastStepLiveData != null) isLastStepLiveData.value else null)
                if (lastStepFlags != 0L) {
                    if (isLastStepValue) {
                        dirtyFlags = dirtyFlags or 0x100L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                var cardLiveData: LiveData<CashlessCard>? = null
                if (viewModel != null) {
                    cardLiveData = viewModel.card
                }
                updateLiveDataRegistration(4, cardLiveData)
                if (cardLiveData != null) {
                    cardValue = cardLiveData.value
                }
                var name: String? = null
                var number: String? = null
                if (cardValue != null) {
                    name = cardValue.name
                    number = cardValue.number
                }
                val nameEmpty = if (name != null) name.isEmpty() else false
                numberNotEmpty = !(if (number != null) number.isEmpty() else false)
                nameNotEmpty = !nameEmpty
            }
        }
        var buttonTextId = 0
        var nextStepTextId = 0
        // Re-reads state so the button text follows the last-step choice even when bit 0 is clear.
        // Example: only isLastStep changed (flags 8) and it is now true, so 0x100 is set. The 0x61
        // block was skipped, leaving actionTextId at 0, so it is taken here from
        // state.actionTextId. If isLastStep is false, 0x80 picks state.nextStepTextId instead.
        if ((dirtyFlags and 0x180L) != 0L) {
            if (viewModel != null) {
                stateLiveData = viewModel.state
            }
            updateLiveDataRegistration(0, stateLiveData)
            if (stateLiveData != null) {
                state = stateLiveData.value
            }
            nextStepTextId = if ((0x80L and dirtyFlags) != 0L && state != null) state.nextStepTextId else 0
            actionTextId = if ((0x100L and dirtyFlags) != 0L && state != null) state.actionTextId else actionTextId
        }
        // Uses the same 0x69 mask as the isLastStep block, so buttonTextId is only computed when
        // isLastStepValue was freshly read.
        val buttonTextFlags = dirtyFlags and 0x69L
        if (buttonTextFlags != 0L) {
            buttonTextId = if (isLastStepValue) actionTextId else nextStepTextId
        }
        // Listeners are attached once, on the initial bind, since the listener objects never
        // change.
        if ((0x40L and dirtyFlags) != 0L) {
            nameInput.setEditorActionListener(nameActionListener)
            nameInput.setTextWatcher(nameTextWatcher)
            numberInput.setEditorActionListener(numberActionListener)
            numberInput.setTextWatcher(numberTextWatcher)
            backButton.setOnClickListener(backClickListener)
            closeButton.setOnClickListener(closeClickListener)
        }
        if ((0x64L and dirtyFlags) != 0L) {
            nameLayout.setGoneState(notNameStep)
            numberLayout.setGoneState(notNumberStep)
        }
        // The next button is enabled and clickable only when nameNotEmpty is true, and the confirm
        // button only when numberNotEmpty is true. The card preview receives the same card value.
        if ((0x70L and dirtyFlags) != 0L) {
            nextButton.isEnabled = nameNotEmpty
            ViewBindingAdapters.setOnClick(nextButton, nextClickListener, nameNotEmpty)
            confirmButton.isEnabled = numberNotEmpty
            ViewBindingAdapters.setOnClick(confirmButton, confirmClickListener, numberNotEmpty)
            cardLayout.setCard(cardValue)
        }
        if (buttonTextFlags != 0L) {
            nextButton.setTextRes(buttonTextId)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            confirmButton.setTextRes(actionTextId)
            titleView.setTextRes(titleResId)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            backButton.setGoneState(hasPreviousValue)
        }
        // Runs the included card binding's pending work after setCard has marked it, keeping the
        // preview in step with this pass.
        executeBindingsOn(cardLayout)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Index 4 (cardContainer) hosts layout_cashless_card, whose binding lands at index 11
            // of the 13-slot array. appBar is found by its id and stored at index 12, but no field
            // keeps it.
            sIncludes.setIncludes(4, arrayOf("layout_cashless_card"), intArrayOf(11), intArrayOf(R.layout.layout_cashless_card))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.appBar, 12)
        }
    }
}
