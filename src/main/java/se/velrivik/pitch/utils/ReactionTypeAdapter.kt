package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction

/**
 * Reads a chat step's reaction (Reaction is abstract, Gson can't build one): the user's answer to a
 * step carries the step's id (step_id) and reads as an Answer; any other message is the chat's
 * Question (text, image or service).
 */
class ReactionTypeAdapter : JsonDeserializer<Reaction> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Reaction =
        if (json.asJsonObject.has("step_id")) context.deserialize(json, Answer::class.java)
        else context.deserialize(json, Question::class.java)
}
