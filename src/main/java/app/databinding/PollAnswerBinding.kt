/*
 * Binds one poll answer to a frame that holds two buttons, a progress layout and two text views.
 * Which button is visible depends on the poll state, the answer's premium flag and the current
 * user's premium access. Setters and LiveData callbacks only OR bits into dirtyFlags under the
 * instance lock and then request a rebind. executeBindings later takes and clears those bits,
 * reads the answer and the shared current-user flow, and updates only the views whose mask
 * overlaps the taken bits. The answer is kept in answer, the click action in stats, the item
 * listener in user and the poll-id predicate in ids.
 */
package app.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding2.TextViewBindings
import app.callback.ClickCallback
import app.chat.listeners.ClickListener
import app.chat.listeners.ItemClickListener
import app.chat.listeners.LongPredicate
import com.ajansnaber.goztepe.R
import com.google.android.material.button.MaterialButton
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.ui.custom.ProgressConstraintLayout
import se.velrivik.pitch.utils.setBold
import se.velrivik.pitch.utils.setGoneState
import se.velrivik.pitch.utils.setVisibilityAnimated

/**
 * Takes its six views from the array mapped in the secondary constructor, passing indexes 5 and 4
 * to the superclass and keeping 0 to 3 here; it also receives the taps reported by its own
 * ClickCallback instances.
 */
class PollAnswerBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : PollBinding2(bindingComponent, view, bindings[5] as AppCompatTextView, bindings[4] as AppCompatTextView), ClickCallback.Listener {
    /**
     * Pending-change bits: 1 poll state, 2 user-answer flag, 4 percentage, 8 current user, 0x10
     * answer, 0x20 click action, 0x40 predicate, 0x80 item listener, 0x100 full invalidate. It
     * starts at -1 until init calls invalidateAll, which replaces it with 0x100.
     */
    var dirtyFlags = -1L
    val container: FrameLayout = bindings[0] as FrameLayout
    val primaryButton: MaterialButton = bindings[1] as MaterialButton
    val secondaryButton: MaterialButton = bindings[2] as MaterialButton
    val progressLayout: ProgressConstraintLayout = bindings[3] as ProgressConstraintLayout
    /**
     * The ids 2 and 1 given to these callbacks come back as sourceId in onClick, where they select
     * the click action or the item listener.
     */
    val secondaryClickListener: ClickCallback
    val primaryClickListener: ClickCallback

    /**
     * Maps six tagged views under the root, with no includes and no id map, into the array that
     * the primary constructor indexes.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, null))

    /**
     * Clears the binding tags the layout put on each view and stores this binding on the root
     * under R.id.dataBinding so it can be found from the view. It then schedules a first full
     * bind.
     */
    init {
        this.questionView.setTag(null)
        this.votesView.setTag(null)
        this.container.setTag(null)
        this.primaryButton.setTag(null)
        this.secondaryButton.setTag(null)
        this.progressLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.secondaryClickListener = ClickCallback(this, 2)
        this.primaryClickListener = ClickCallback(this, 1)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing into them; every mask tested in executeBindings
     * includes 0x100, so the next pass redoes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Local field ids match the updateLiveDataRegistration slots in executeBindings: 0 poll state,
     * 1 user-answer flag, 2 percentage, 3 current user. Only fieldId 0 marks a bit; any other id
     * returns false and triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeAnswerUserAnswer1(fieldId)
            2 -> return onChangeAnswerAnswerPercentage2(fieldId)
            3 -> return onChangeCurrentUserCurrentUser3(fieldId)
        }
        return false
    }

    fun onChangeCurrentUserCurrentUser3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeAnswerAnswerPercentage2(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeAnswerUserAnswer1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Handled variable ids are 87 answer, 175 click action, 74 poll-id predicate and 121 item
     * listener; any other id returns false, so the caller knows the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            87 -> {
                answer = variable as Poll.PollAnswer?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(87)
                requestRebind()
            }
            175 -> {
                setClickAction(variable as ClickListener?)
            }
            74 -> {
                setPollIdPredicate(variable as LongPredicate<Long>?)
            }
            121 -> {
                setItemClickListener(variable as ItemClickListener<Poll.PollAnswer?>?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 0x40 joins the answer bit in mask 0x150, which re-tests the predicate and recolors the
     * views.
     */
    fun setPollIdPredicate(pollIdPredicate: LongPredicate<Long>?) {
        this.ids = pollIdPredicate
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    /**
     * The listener is read only when the primary button is tapped, so its bit 0x80 appears in none
     * of the masks tested in executeBindings.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener<Poll.PollAnswer?>?) {
        this.user = itemClickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(121)
        requestRebind()
    }

    fun setClickAction(clickAction: ClickListener?) {
        this.stats = clickAction
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(175)
        requestRebind()
    }

    /**
     * Takes and clears the pending bits under the lock, then works on a local copy. The bits ORed
     * into that copy (0x200 and up) only record which branch a value took, so that later steps can
     * test it; they are never written back to the field.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val answer = answer
        val pollIdPredicate = ids
        var user: User? = null
        var isNotUnanswered = false
        var isAnswered = false
        var displayProgress = false
        var userAnswer = false
        var parentPollId = 0L
        var operandString: String? = null
        var text: String? = null
        var operandInt = 0

        // 0x15f covers every bit that feeds a value read from the answer: poll state, user answer,
        // percentage, current user, answer, predicate and full invalidate.
        if ((dirtyFlags and 0x15fL) != 0L) {
            val pollStateFlags = dirtyFlags and 0x119L
            if (pollStateFlags != 0L) {
                // Observing the state under slot 0 means a later change comes back through
                // onFieldChange as bit 1. If the answer or its value is null, isNotUnanswered is
                // true and isAnswered is false.
                val pollState = answer?.pollState
                updateLiveDataRegistration(0, pollState)
                val pollStateValue = pollState?.value
                isNotUnanswered = pollStateValue != Poll.PollState.UNANSWERED
                isAnswered = pollStateValue == Poll.PollState.ANSWERED
                if (pollStateFlags != 0L) {
                    // 0x100000 marks a state other than UNANSWERED and 0x80000 an unanswered one;
                    // 0x400 marks ANSWERED and 0x200 any other state. These marks decide below
                    // whether the premium flag and the user are read.
                    if (isNotUnanswered) {
                        dirtyFlags = dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80000L
                    }
                }
                if ((dirtyFlags and 0x119L) != 0L) {
                    if (isAnswered) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
                displayProgress = (dirtyFlags and 0x111L) != 0L && pollStateValue != Poll.PollState.ANSWERED
            }
            if ((dirtyFlags and 0x112L) != 0L) {
                val userAnswerData = answer?.isUserAnswer
                updateLiveDataRegistration(1, userAnswerData)
                // safeUnbox turns a null Boolean into false, so a missing flag reaches setBold as
                // false.
                userAnswer = ViewDataBinding.safeUnbox(userAnswerData?.value)
            }
            parentPollId = if ((dirtyFlags and 0x150L) != 0L && answer != null) answer.parentPollId else 0L
            if ((dirtyFlags and 0x114L) != 0L) {
                val answeredPercentage = answer?.answeredPercentage
                updateLiveDataRegistration(2, answeredPercentage)
                val percentage = answeredPercentage?.value
                operandInt = ViewDataBinding.safeUnbox(percentage)
                // The possibly null percentage is formatted with the number_percents string, while
                // safeUnbox gives 0 for the progress value when it is null; a value of 42 sets
                // progress 42.
                operandString = String.format(questionView.resources.getString(R.string.number_percents), percentage)
            }
            if ((dirtyFlags and 0x110L) != 0L && answer != null) {
                text = answer.text
            }
        }

        var textColor = 0
        var votesTextColor = 0
        var questionTextColor = 0
        var containerBackground = 0
        val predicateFlags = dirtyFlags and 0x150L
        if (predicateFlags != 0L) {
            // A null predicate counts as no match. A match picks the poll_answer colors for all
            // four views, and no match picks the imaged variants.
            val isExpanded = pollIdPredicate?.matches(parentPollId) ?: false

            if (predicateFlags != 0L) {
                if (isExpanded) {
                    dirtyFlags = dirtyFlags or 0x1000L or 0x4000L or 0x40000L or 0x1000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x800L or 0x2000L or 0x20000L or 0x800000L
                }
            }

            textColor = getColorFromResource(primaryButton, if (isExpanded) R.color.poll_answer_text else R.color.poll_imaged_title_text)
            votesTextColor = getColorFromResource(votesView, if (isExpanded) R.color.poll_answer_text else R.color.poll_imaged_answer_text)
            questionTextColor = getColorFromResource(questionView, if (isExpanded) R.color.poll_answer_text else R.color.poll_imaged_answer_text)
            containerBackground = getColorFromResource(container, if (isExpanded) R.color.poll_answer_background else R.color.poll_imaged_answer_background)
        }

        var isPremium = false
        // true when the poll is answered or the answer is not premium
        var answeredOrFree = false
        // The premium flag is read only when the state is not ANSWERED (0x200) or is UNANSWERED
        // (0x80000).
        if ((dirtyFlags and 0x80200L) != 0L) {
            if (answer != null) {
                isPremium = answer.isPremium
            }
            if ((dirtyFlags and 0x200L) != 0L) {
                if (isPremium) {
                    dirtyFlags = dirtyFlags or 0x400000L
                } else {
                    dirtyFlags = dirtyFlags or 0x200000L
                }
            }
            if ((dirtyFlags and 0x80000L) != 0L) {
                answeredOrFree = !isPremium
            }
        }
        // answeredOrFree ends true for any state other than UNANSWERED, and for UNANSWERED only
        // when the answer is not premium; without state bits it is false.
        val premiumFlags = dirtyFlags and 0x119L
        if (premiumFlags != 0L) {
            if (isNotUnanswered) {
                answeredOrFree = true
            }
            if (premiumFlags != 0L) {
                if (answeredOrFree) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
        } else {
            answeredOrFree = false
        }

        var canAccessPremiumContent = false
        var cannotAccessPremiumContent = false
        // The shared user flow is observed under slot 3 only for a non-answered premium answer
        // (0x400000) or when answeredOrFree is false (0x8000). A null user counts as no premium
        // access.
        if ((dirtyFlags and 0x408000L) != 0L) {
            val currentUser = CurrentUser.currentUserFlow
            updateLiveDataRegistration(3, currentUser)
            if (currentUser != null) {
                user = currentUser.value
            }
            canAccessPremiumContent = user?.canAccessPremiumContent ?: false
            if ((dirtyFlags and 0x400000L) != 0L) {
                cannotAccessPremiumContent = !canAccessPremiumContent
            }
        }
        val stateFlags = dirtyFlags and 0x119L
        if (stateFlags != 0L) {
            if (answeredOrFree) {
                canAccessPremiumContent = true
            }
        } else {
            canAccessPremiumContent = false
        }
        // Worked cases, given as primary then secondary: ANSWERED gives true and true; UNANSWERED
        // and free gives false and true; UNANSWERED premium with a non-premium user gives true and
        // false; with a premium user it gives false and true.
        val primaryButtonBack = if (stateFlags != 0L) {
            if (isAnswered) {
                true
            } else if ((dirtyFlags and 0x200L) == 0L || !isPremium) {
                false
            } else {
                cannotAccessPremiumContent
            }
        } else {
            false
        }

        if ((dirtyFlags and 0x112L) != 0L) {
            questionView.setBold(userAnswer)
            votesView.setBold(userAnswer)
        }

        if ((dirtyFlags and 0x114L) != 0L) {
            // The formatted percentage goes to questionView, while the answer text below goes to
            // votesView and to both buttons.
            TextViewBindings.setText(questionView, operandString)
            progressLayout.setValue(operandInt)
        }

        if ((dirtyFlags and 0x150L) != 0L) {
            questionView.setTextColor(questionTextColor)
            votesView.setTextColor(votesTextColor)
            container.setBackground(ColorDrawable(containerBackground))
            primaryButton.setTextColor(textColor)
        }
        if ((dirtyFlags and 0x110L) != 0L) {
            TextViewBindings.setText(votesView, text)
            TextViewBindings.setText(primaryButton, text)
            TextViewBindings.setText(secondaryButton, text)
        }
        // Runs only on a full invalidate. The tint call needs API 21, and the listeners are
        // attached once because onClick reads the current fields at tap time.
        if ((dirtyFlags and 0x100L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                primaryButton.setBackgroundTintList(ColorStateList.valueOf(getColorFromResource(primaryButton, android.R.color.transparent)))
            }
            primaryButton.setOnClickListener(primaryClickListener)
            secondaryButton.setOnClickListener(secondaryClickListener)
        }
        if (stateFlags != 0L) {
            primaryButton.setGoneState(primaryButtonBack)
            secondaryButton.setGoneState(canAccessPremiumContent)
        }
        if ((dirtyFlags and 0x111L) != 0L) {
            progressLayout.setVisibilityAnimated(displayProgress, false)
        }
    }

    /**
     * sourceId 2 comes from the secondary button and calls the click action. sourceId 1 comes from
     * the primary button and passes the current answer, which may be null, to the item listener.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        val callbackId = sourceId
        when (callbackId) {
            2 -> {
                // localize variables for thread safety
                val clickAction = stats
                val clickActionJavaLangObjectNull = clickAction != null
                if (clickActionJavaLangObjectNull) {
                    clickAction!!.onClick()
                }
            }
            1 -> {
                // localize variables for thread safety
                val answer = answer
                val itemClickListener = user as ItemClickListener<Poll.PollAnswer?>?
                val itemClickListenerJavaLangObjectNull = itemClickListener != null
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener!!.onItemClick(answer)
                }
            }
        }
    }
}
