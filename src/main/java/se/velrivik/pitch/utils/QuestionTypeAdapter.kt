package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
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
            "poll" -> context.deserialize(json, Poll::class.java)
            "quiz" -> context.deserialize(json, Quiz::class.java)
            "man_of_the_match" -> context.deserialize(json, ManOfTheMatch::class.java)
            else -> null
        }
}
