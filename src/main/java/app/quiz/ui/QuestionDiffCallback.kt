/*
 * DiffUtil item callback for Question lists. Item identity comes from the supplied idExtractor,
 * content equality from Question.equals, and payloads from the supplied changePayload function,
 * while itemType and itemFilter let a typed adapter route only Question items here.
 */
package app.quiz.ui

import app.binding.TypedItemCallback
import se.velrivik.pitch.model.entities.social.Question
import kotlin.reflect.KClass

class QuestionDiffCallback(private val idExtractor: (Question)->Any?,
                           private val changePayload: (Question, Question) -> Any)
    : TypedItemCallback<Question>() {

    private val type: KClass<Question> = Question::class

    /**
     * Accepts any object that is a Question instance; it backs itemFilter.
     */
    inner class QuestionIdExtractor : ((Any) -> Boolean) {
        override fun invoke(item: Any) = type.isInstance(item)
    }

    private val keyExtractor = QuestionIdExtractor()

    override fun isItemTheSame(oldItem: Question, newItem: Question): Boolean {
        // Two questions whose extracted ids are both null count as the same item.
        return idExtractor(oldItem) == idExtractor(newItem)
    }

    override fun isContentsTheSame(oldItem: Question, newItem: Question) = oldItem == newItem

    override val itemType = type

    override val itemFilter: ((Any) -> Boolean) = keyExtractor

    override fun getChangePayloadOf(
        oldItem: Question,
        newItem: Question
    ) = changePayload(oldItem, newItem)
}
