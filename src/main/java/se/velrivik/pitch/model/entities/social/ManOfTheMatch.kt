/*
 * Represents a man-of-the-match poll and its options, with one shared LiveData state (UNANSWERED,
 * ANSWERED or REVEALED) that every option reads through the inner-class link. answer() records the
 * chosen id, raises that option's count and posts ANSWERED. The questions list and each option's
 * isUserAnswer re-map from that state. Two share objects build deep-link content from the poll's
 * fields. The companion wires the poll and its options into item bindings.
 */
package se.velrivik.pitch.model.entities.social

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.binding.ItemBinding
import app.chat.listeners.ItemClickAdapter
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName
import share.ExtraKey
import share.ShareableContent
import share.replacePlaceholders
import io.branch.indexing.BranchUniversalObject
import kotlin.math.roundToInt

class ManOfTheMatch(
    title: String,
    id: Long,
    private val revealed: Boolean,
    backgroundImage: String?,
    teamId: Long,
    val options: List<ManOfTheMatchAnswer>,
    private var selectedAnswerId: Int? = null,
    matchId: Long? = null,
    val totalAnswers: Int = 0
) : Question(
    QuestionType.MAN_OF_THE_MATCH,
    title,
    id,
    selectedAnswerId != null,
    backgroundImage = backgroundImage,
    premium = false,
    teamId = teamId,
    matchId = matchId
) {
    /**
     * The path joins type, match and poll ids, e.g. MAN_OF_THE_MATCH, match 5, poll 9 gives
     * MAN_OF_THE_MATCH/5/9.
     */
    val matchBranchObject: ShareableContent = getBranchObject(this.type.name, "${type.name}/$matchId/$id")
    val socialBranchObject: ShareableContent = getBranchObject("POLL", "POLL/$id")

    @Transient
    val state: MutableLiveData<ManOfTheMatchState> = MutableLiveData(getInitState())

    // Once answered only the chosen option is listed; while unanswered every option is
    val questions: LiveData<List<ManOfTheMatchAnswer>> = state.map { state ->
        when (state) {
            // Revealed shows only the first entry in list order, e.g. the first of three options.
            ManOfTheMatchState.REVEALED -> options.take(1)
            ManOfTheMatchState.ANSWERED -> {
                // The chosen option alone; none while the options are not filled in yet (QuestionTypeAdapter
                // adds them after the constructor, which maps the answered state first).
                val index = options.indexOfFirst { it.id == selectedAnswerId }
                // With selectedAnswerId 4 found at index 2, subList(2, 3) yields that one option.
                if (index < 0) emptyList() else options.subList(index, index + 1)
            }
            else -> options
        }
    }

    // Shareable link content; the universal object is built on first use and then reused
    private fun getBranchObject(typeName: String, dlPath: String) = object : ShareableContent {
        // Read from id on every access, not copied when the object is built.
        override val objectId: String
            get() = this@ManOfTheMatch.id.toString()
        override val contentType: String
            get() = typeName
        override val deeplinkPath: String
            get() = dlPath
        override val isBranchObjectPremium: Boolean
            get() = false
        override val apiVariant: String?
            get() = null
        override val overrideLink: String?
            get() = null

        // Cached universal object, excluded from serialisation like state.
        @Transient
        private var buo: BranchUniversalObject? = null

        // Starts from the default extras and adds the chosen option's text, or null when nothing
        // is selected or the id matches no option, plus the poll title. These fill the
        // placeholders in the share strings.
        fun getExtras(context: Context): Map<ExtraKey, String?> {
            val extras = ShareableContent.ShareDefaults.defaultExtras(context)
            extras[ExtraKey.POLL_OPTION] = this@ManOfTheMatch.options.find {
                it.id == this@ManOfTheMatch.selectedAnswerId
            }?.text
            extras[ExtraKey.TITLE] = this@ManOfTheMatch.title
            return extras
        }

        override fun getBranchUniversalObject(
            context: Context,
            contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
            localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
        ): BranchUniversalObject {
            // Only the first call builds the object. Later calls return it unchanged, even with
            // other index modes or after an answer changes the extras.
            if (buo == null) {
                buo = BranchUniversalObject().apply {
                    setCanonicalIdentifier(deeplinkPath)
                    setCanonicalUrl("exampleapp://" + deeplinkPath)
                    setTitle(this@ManOfTheMatch.title)
                    this@ManOfTheMatch.backgroundImage?.let {
                        setContentImageUrl(it)
                    }
                    setContentDescription(context.getString(R.string.share_poll_description).replacePlaceholders(getExtras(context)))
                    setContentIndexingMode(contentIndexMode)
                    setLocalIndexMode(localIndexMode)
                }
            }
            return buo!!
        }

        override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
            get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
        override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
            get() = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC

        override fun getLinkTextPrefix(context: Context): String {
            return context.getString(R.string.share_poll_text)
                .replacePlaceholders(getExtras(context))
        }

        override fun getLinkTextSuffix(context: Context): String {
            return ShareableContent.ShareDefaults.defaultLinkSuffix(context)
        }
    }

    /**
     * revealed is checked first, so a poll that is both revealed and answered starts as REVEALED.
     */
    private fun getInitState() = when {
        revealed -> ManOfTheMatchState.REVEALED
        answered -> ManOfTheMatchState.ANSWERED
        else -> ManOfTheMatchState.UNANSWERED
    }

    val manOfTheMatchId: Long get() = this.id

    /**
     * Returns the total given at construction; answer() does not raise it.
     */
    fun calculateParticipantsCount(): Int {
        return totalAnswers
    }

    fun answer(answerId: Int) {
        // Set before posting, so the state mappers read the new id when they run.
        selectedAnswerId = answerId
        // An id that matches no option still moves the state to ANSWERED but raises no count.
        // Calling again raises a count again.
        options.find { it.id == answerId }?.answerOnOption()
        state.postValue(ManOfTheMatchState.ANSWERED)
    }

    override fun toString(): String {
        return super.toString() + "answers = $options"
    }

    fun reveal() {
        state.postValue(ManOfTheMatchState.REVEALED)
    }


    /**
     * Each option holds its parent, so it sees the poll's shared state and selected id.
     */
    inner class ManOfTheMatchAnswer(
        @SerializedName("id") val id: Int,
        @SerializedName("answers") var answers: Int,
        @SerializedName("order") val order: Int,
        @SerializedName("text") val text: String
    ) {
        /**
         * Seeded with answers; answerOnOption increments both together so they stay equal.
         */
        val answersLD = MutableLiveData(answers)

        internal val isUserAnswer: LiveData<Boolean>
            get() = state.map { selectedAnswerId == id }

        fun manOfTheMatchState(): LiveData<ManOfTheMatchState> = state

        fun answerOnOption() {
            answersLD.postValue(++answers)
        }

        val percentageAnswered: LiveData<Int>
            get() = answersLD.map {
                when {
                    // Divides by the fixed total, e.g. 3 of 12 gives 25 and 1 of 3 gives 33.
                    calculateParticipantsCount() != 0 -> (100 * (it.toFloat() / calculateParticipantsCount())).roundToInt()
                    // With a zero total, the user's own option reads 100 and others 0.
                    isUserAnswer.value != null -> {
                        if (isUserAnswer.value!!) 100 else 0
                    }
                    else -> 0
                }
            }

        val parentPollId: Long get() = manOfTheMatchId
        val isPremium: Boolean
            get() = this@ManOfTheMatch.premium

        /**
         * Lets a bound option reveal or answer its parent poll directly.
         */
        fun revealParent() = reveal()
        fun selectAnswer() {
            answer(id)
        }

        override fun toString(): String {
            return "ManOfTheMatchAnswer(id=$id, answers=$answers, order=$order, text='$text')"
        }
    }

    enum class ManOfTheMatchState {
        UNANSWERED,
        ANSWERED,
        REVEALED
    }

    companion object {

        /**
         * The handler accepts only ManOfTheMatch items. The nested option binding is passed as an
         * extra so each poll row can bind its option list with the same lifecycle owner.
         */
        fun binding(
            viewLifecycleOwner: LifecycleOwner,
            onShare: ItemClickListener<ManOfTheMatch>,
            onAnswer: (ManOfTheMatchAnswer) -> Unit
        ): ItemBinding<Question> {
            return PollItemBuilder(R.layout.item_man_of_the_match)
                .setHandler { it is ManOfTheMatch }
                .setItemVariableId(87)
                .putExtra(171, onShare)
                .putExtra(17, getAnswerBinding(viewLifecycleOwner, onAnswer))
                .setLifecycleOwner(viewLifecycleOwner)
                .build()
        }

        private fun getAnswerBinding(
            lifecycleOwner: LifecycleOwner,
            listener: (ManOfTheMatchAnswer) -> Unit
        ): ItemBinding<ManOfTheMatchAnswer> {
            // Wraps the plain callback in ItemClickAdapter so clicks on an option row hand that
            // option to the listener.
            return ItemBinding.builder<ManOfTheMatchAnswer>(R.layout.item_man_of_the_match_question)
                .setItemVariableId(87)
                .setLifecycleOwner(lifecycleOwner)
                .putExtra(121, ItemClickAdapter({ item: ManOfTheMatchAnswer -> listener(item) }))
                .build()
        }
    }
}
