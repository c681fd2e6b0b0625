package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import se.velrivik.pitch.model.entities.social.ManOfTheMatch
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.Quiz

/**
 * Reads a Question as the subclass its "type" names; a type with no Question subclass reads as null.
 */
class QuestionTypeAdapter : JsonDeserializer<Question> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Question? =
        when (json.asJsonObject.get("type")?.asString) {
            "poll" -> poll(context.deserialize(json, Poll::class.java))
            "quiz" -> context.deserialize(json, Quiz::class.java)
            "man_of_the_match" -> manOfTheMatch(json.asJsonObject, context.deserialize(json, ManOfTheMatch::class.java))
            else -> null
        }

    /**
     * Gson fills a Poll's fields but runs none of its initialisers (its state) and gives its inner
     * answers no poll: the poll is built again through its constructor, with the answers as its own.
     */
    private fun poll(read: Poll): Poll {
        val options = ArrayList<Poll.PollAnswer>()
        return Poll(read.type, read.title, read.id, read.answered, read.authorId, read.backgroundImage, read.premium,
            read.teamId, options, read.selectedOption, read.shared, read.matchId, read.publishedAt).apply {
            read.options.mapTo(options) { PollAnswer(it.id, it.answers, it.order, it.text) }
            answerCount.postValue(calculateParticipantsCount())
        }
    }

    /** The same for a man of the match, whose reveal and chosen answer are its own private fields. */
    private fun manOfTheMatch(json: JsonObject, read: ManOfTheMatch): ManOfTheMatch {
        val options = ArrayList<ManOfTheMatch.ManOfTheMatchAnswer>()
        val selected = json.get("selectedAnswerId")?.takeUnless { it.isJsonNull }?.asInt
        return ManOfTheMatch(read.title, read.id, json.get("revealed")?.asBoolean ?: false, read.backgroundImage,
            read.teamId, options, selected, read.matchId, read.totalAnswers).apply {
            read.options.mapTo(options) { ManOfTheMatchAnswer(it.id, it.answers, it.order, it.text) }
        }
    }
}
