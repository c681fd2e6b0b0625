/*
 * Converts model entities to and from JSON strings through one Gson instance, and converts dates
 * and match-status enums to and from strings. Every method returns null for null input. Each
 * writer and its reader use the same Type, so a string written by one reads back with the other.
 * The companion's functions need no instance, and they use their own date adapter.
 */
package se.velrivik.pitch.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.response.AttachedLivestream
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.team.Score
import se.velrivik.pitch.model.entities.team.Team

class JsonConverter {
    private val gson: Gson = GsonBuilder().apply {
        // Lets NaN and infinite float or double values be written; without this, Gson throws
        // IllegalArgumentException when it meets them.
        serializeSpecialFloatingPointValues()
        // Every Date anywhere in a serialized object graph goes through DateTypeAdapter, the same
        // adapter type the companion's dateToString and parseDate use.
        registerTypeAdapter(Date::class.java, DateTypeAdapter())
        // Question values nested inside any converted entity are written and read by
        // QuestionTypeAdapter instead of by reflection.
        registerTypeAdapter(Question::class.java, QuestionTypeAdapter())
    }.create()

    fun livestreamToJson(data: AttachedLivestream?) =
        data?.let {
            gson.toJson(it, AttachedLivestream::class.java)
        }

    fun commentsToJson(data: List<Comment>?) =
        data?.let {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson knows the list
            // holds Comment elements.
            val type: Type = object : TypeToken<List<Comment>>() {}.type
            gson.toJson(it, type)
        }

    fun imageDescriptionsToJson(data: List<ImageDescription>?) =
        data?.let {
            val type: Type = object : TypeToken<List<ImageDescription>>() {}.type
            gson.toJson(it, type)
        }

    fun scoreToJson(data: Score?) =
        data?.let {
            // For a non-generic class like Score, this TypeToken gives the same Type as
            // Score::class.java.
            val type: Type = object : TypeToken<Score>() {}.type
            gson.toJson(it, type)
        }

    fun teamToJson(data: Team?) =
        data?.let {
            val type: Type = object : TypeToken<Team>() {}.type
            gson.toJson(it, type)
        }

    fun userToJson(data: User?) =
        data?.let {
            val type: Type = object : TypeToken<User>() {}.type
            gson.toJson(it, type)
        }

    /**
     * Unlike the other readers, this passes the Class rather than a Type.
     */
    fun livestreamFromJson(data: String?): AttachedLivestream? =
        data?.let {
            gson.fromJson(it, AttachedLivestream::class.java)
        }

    fun commentsFromJson(data: String?): List<Comment>? =
        data?.let {
            // Without the TypeToken, Gson would read the elements as generic maps instead of
            // Comment objects.
            val type: Type = object : TypeToken<List<Comment>>() {}.type
            // Malformed JSON throws JsonSyntaxException rather than returning null; only a null
            // string is guaranteed to give null.
            gson.fromJson(it, type)
        }

    fun imageDescriptionsFromJson(data: String?): List<ImageDescription>? =
        data?.let {
            val type: Type = object : TypeToken<List<ImageDescription>>() {}.type
            gson.fromJson(it, type)
        }

    fun scoreFromJson(data: String?): Score? =
        data?.let {
            val type: Type = object : TypeToken<Score>() {}.type
            gson.fromJson(it, type)
        }

    fun teamFromJson(data: String?): Team? =
        data?.let {
            val type: Type = object : TypeToken<Team>() {}.type
            gson.fromJson(it, type)
        }

    fun userFromJson(data: String?): User? =
        data?.let {
            val type: Type = object : TypeToken<User>() {}.type
            gson.fromJson(it, type)
        }

    companion object {
        /**
         * A separate adapter instance lets the static helpers convert dates without building a
         * JsonConverter or its Gson.
         */
        private val dateTypeAdapter = DateTypeAdapter()

        /**
         * Passes null as the serialization context and takes the string of the returned JSON
         * element.
         */
        fun dateToString(date: Date?) = date?.let { dateTypeAdapter.serialize(it, Date::class.java, null).asString }

        fun parseDate(string: String?): Date? = string?.let {
            // Wraps the raw string in a JsonPrimitive so the adapter parses it the same way as a
            // date value read from JSON.
            DateTypeAdapter.parse(JsonPrimitive(it))
        }

        /**
         * valueOf is case-sensitive and throws IllegalArgumentException for any string that is not
         * exactly a constant's name.
         */
        fun detailFromString(string: String?) =
            string?.let { MatchStatus.Detail.valueOf(string) }

        /**
         * Reading the result back through detailFromString needs toString to give the constant's
         * name, which Enum's default toString does.
         */
        fun detailToString(detail: MatchStatus.Detail?) = detail?.toString()

        fun statusFromString(string: String?) =
            string?.let { MatchStatus.valueOf(string) }

        fun statusToString(status: MatchStatus?) = status?.toString()
    }
}
