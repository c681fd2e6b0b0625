/*
 * Models a poll question whose answer options share one observable state, and supplies its share
 * data and list-item bindings. Each PollAnswer is an inner object that reads the enclosing poll's
 * state, selectedOption and counts. When answer() records a choice and posts ANSWERED, every
 * LiveData mapped from that state recomputes: percentages, user-answer flags, hint text and
 * share-button visibility. Share text and the BranchUniversalObject are filled from getExtras,
 * which reads the current selection and title. binding() builds a poll item binding that carries a
 * nested binding for the answers as an extra.
 */
package se.velrivik.pitch.model.entities.social

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import ads.PollAd
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName
import io.branch.indexing.BranchUniversalObject
import app.chat.listeners.ClickListener
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ItemClickListener
import app.chat.listeners.LongPredicate
import share.ExtraKey
import share.ShareableContent
import share.ShareableContent.ShareDefaults.defaultExtras
import share.replacePlaceholders
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.AdBanner
import java.util.Date

class Poll(
    type: QuestionType,
    title: String,
    id: Long,
    answered: Boolean,
    authorId: String?,
    backgroundImage: String?,
    premium: Boolean,
    teamId: Long,
    @SerializedName("options")
    val options: List<PollAnswer>,
    @SerializedName("selected_option")
    var selectedOption: Int? = null,
    shared: Boolean = false,
    matchId: Long? = null,
    publishedAt: Date? = null
) : Question(
    type,
    title,
    id,
    answered,
    authorId,
    backgroundImage,
    premium,
    teamId,
    matchId,
    shared,
    publishedAt
),
    ShareableContent {

    @Transient
    private var branchUniversalObject: BranchUniversalObject? = null

    val pollId: Long
        get() = id

    val pollMatchId: Long?
        get() = matchId

    enum class PollState {
        UNANSWERED,
        ANSWERED
    }

    /**
     * Declared inner so each option can read the enclosing poll's state, selectedOption and
     * premium flag. Inside it, id means the option's own id, not the poll's.
     */
    inner class PollAnswer(
        @SerializedName("id")
        val id: Int,
        @SerializedName("answers")
        var answers: Int,
        @SerializedName("order")
        val order: Int,
        @SerializedName("text")
        val text: String
    ) {

        /**
         * This is the same MutableLiveData instance as the poll's, so a value posted by the poll
         * reaches every option.
         */
        val pollState: MutableLiveData<PollState> = this@Poll.state

        /**
         * Raises only this option's count; answerCount is not updated here.
         */
        fun answerOnOption() {
            answers++
        }

        /**
         * Get percentage of a particular answer
         */
        val answeredPercentage: LiveData<Int> by lazy {
            // Re-evaluated on each state emission, with the total taken across all options.
            // Example: 3 of 12 answers gives round(3 / 12 * 100) = 25. With a total of 0, the
            // value is 100 if this option is the user's choice and 0 otherwise.
            this@Poll.state.map {
                val totalReactions = calculateParticipantsCount().toFloat()

                when {
                    totalReactions != 0f -> Math.round((answers / totalReactions) * 100)
                    isUserAnswer.value != null && isUserAnswer.value!! -> 100
                    else -> 0
                }
            }
        }

        val matchIdOfPoll: Long?
            get() = pollMatchId
        val parentPollId: Long
            get() = pollId
        val isPremium: Boolean
            get() = premium

        /**
         * Each read of this getter maps a new LiveData. It emits true when the poll's
         * selectedOption equals this option's id.
         */
        val isUserAnswer: LiveData<Boolean>
            get() = this@Poll.state.map { selectedOption == id }

        fun selectAnswer() {
            answer(id)
        }

    }

    /**
     * Question State
     */
    @Transient
    val state = MutableLiveData<PollState>(getInitState(answered))

    /**
     * Relies on state being declared above, since property initializers run in declaration order.
     * It emits 0, meaning no string resource, until the poll is answered.
     */
    val hintText: LiveData<Int> = state.map { if (it == PollState.ANSWERED) R.string.share_hint_text_2 else 0 }

    /**
     * Observable to observe all questions
     */
    val questions: LiveData<List<PollAnswer>> = state.map { options }

    /**
     * Sum of all answers count
     */
    val answerCount: MutableLiveData<Int> = MutableLiveData(options.sumBy { it.answers })

    /**
     * Change visibility of share button
     */
    val shareGone: LiveData<Boolean> = state.map { it != PollState.ANSWERED }

    /**
     * Check if the user has answered the poll
     */
    override val isAnswered: Boolean get() = answered || selectedOption != null

    /**
     * Sums the live per-option counts, so it includes increments made by answer(). An empty
     * options list gives 0.
     */
    fun calculateParticipantsCount(): Int =
        options.map { it.answers }
            .sum()

    /**
     * Change the question state to answered
     */
    fun answer(id: Int) {
        // Set before posting, so observers mapped from state read the new selection. An id with no
        // matching option still records the selection and the state, but raises no count. Calling
        // again raises the count again.
        selectedOption = id
        options.firstOrNull { it.id == id }?.answerOnOption()
        // postValue delivers on the main thread later, so this may be called off the main thread.
        // Several posts made before delivery collapse to the last one.
        state.postValue(PollState.ANSWERED)
    }

    /**
     * Mark the poll as shared and move it to the answered state
     */
    fun setShared() {
        shared = true
        state.postValue(PollState.ANSWERED)
    }

    /**
     * Check if the question has any image
     */
    val withImage: Boolean get() = !backgroundImage.isNullOrBlank()

    override val objectId: String get() = id.toString()
    override val contentType: String get() = type.name
    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    override val isBranchObjectPremium: Boolean get() = premium
    override val apiVariant: String? get() = null
    override val overrideLink: String? get() = null
    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
    /**
     * Both the canonical identifier and the canonical URL derive from this: the question type's
     * enum name, a slash, then the poll id.
     */
    override val deeplinkPath: String get() = "${type.name}/$id"

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        // Later calls return the cached object and ignore the context and index modes they pass. A
        // selection made after the first call does not change its description.
        var buo = branchUniversalObject
        if (buo == null) {
            buo = BranchUniversalObject()
            buo.setCanonicalIdentifier(deeplinkPath)
            buo.setCanonicalUrl("exampleapp://" + deeplinkPath)
            buo.setTitle(title)
            backgroundImage?.let { buo.setContentImageUrl(it) }
            buo.setContentDescription(
                context.getString(R.string.share_poll_description)
                    .replacePlaceholders(getExtras(context))
            )
            buo.setContentIndexingMode(contentIndexMode)
            buo.setLocalIndexMode(localIndexMode)
            branchUniversalObject = buo
        }
        return buo
    }

    /**
     * Starts from the default extras and adds the selected option's text, which is null when
     * nothing is selected or no option matches. It then adds the title, replacing any earlier
     * entries for these keys.
     */
    fun getExtras(context: Context): Map<ExtraKey, String?> = defaultExtras(context).apply {
        put(ExtraKey.POLL_OPTION, options.firstOrNull { it.id == selectedOption }?.text)
        put(ExtraKey.TITLE, title)
    }

    override fun getLinkTextPrefix(context: Context) =
        context.getString(R.string.share_poll_text).replacePlaceholders(getExtras(context))

    companion object {

        private fun getInitState(answered: Boolean) =
            when {
                answered -> PollState.ANSWERED
                else -> PollState.UNANSWERED
            }

        // The numeric keys are data binding variable ids.
        private fun getAnswerBinding(
            lifecycleOwner: LifecycleOwner,
            isPollBackgroundLight: LongPredicate<Long>,
            onAnswer: (PollAnswer) -> Unit,
            onSubscribeClick: ClickListener
        ): ItemBinding<PollAnswer> {
            // Answer items use the same item variable id as poll items. Taps go through
            // ItemClickAdapter to onAnswer, and the subscribe listener is passed unwrapped,
            // without the premium check that the poll binding adds.
            return PollAnswerItemBuilder(R.layout.item_poll_question)
                .setItemVariableId(87)
                .setLifecycleOwner(lifecycleOwner)
                .putExtra(121, ItemClickAdapter { item: PollAnswer -> onAnswer(item) })
                .putExtra(74, isPollBackgroundLight)
                .putExtra(175, onSubscribeClick)
                .build()
        }

        /**
         * Item binding for a poll, with a nested binding for its answers
         */
        fun binding(
            fragment: Fragment,
            onShare: ItemClickListener<Poll>,
            onSkipShare: ItemClickListener<Poll>,
            onSubscribeClick: ClickListener,
            adBanner: MutableLiveData<AdBanner>?,
            secondAdBanner: MutableLiveData<AdBanner>?,
            onBannerClick: ItemClickListener<AdBanner>,
            pollAd: MutableLiveData<PollAd>?,
            isPollBackgroundLight: LongPredicate<Long>,
            onAnswer: (PollAnswer) -> Unit
        ): ItemBinding<Question> {
            // The handler limits this binding to Poll items, although it is typed for Question.
            // fragment.viewLifecycleOwner is read twice, so this must run while the fragment has a
            // view, or the getter throws.
            return PollItemBuilder(R.layout.item_poll)
                .setHandler { it is Poll }
                .setPositionVariableId(194)
                .setItemVariableId(87)
                .putExtra(61, fragment)
                .putExtra(171, onShare)
                .putExtra(173, onSkipShare)
                .putExtra(175, object : ClickListener {
                    override fun onClick() {
                        // A missing current user counts as no access, because null is not true;
                        // only then is onSubscribeClick forwarded.
                        val canAccessPremiumContent = CurrentUser.getCurrentUser()?.canAccessPremiumContent
                        if (canAccessPremiumContent != true) onSubscribeClick.onClick()
                    }
                })
                .putExtra(57, adBanner)
                .putExtra(210, secondAdBanner)
                .putExtra(122, onBannerClick)
                .putExtra(193, pollAd)
                .putExtra(
                    17,
                    getAnswerBinding(
                        fragment.viewLifecycleOwner,
                        isPollBackgroundLight,
                        onAnswer,
                        onSubscribeClick
                    )
                )
                .setLifecycleOwner(fragment.viewLifecycleOwner)
                .build()
        }
    }
}
