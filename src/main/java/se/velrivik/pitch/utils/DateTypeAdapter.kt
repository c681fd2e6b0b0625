/*
 * Converts Dates to and from JSON text for Gson. Writing uses the first pattern; reading tries
 * each pattern in order and keeps the first date that parses.
 */
package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as ISO 8601 text in UTC, as the backend sends them ("2025-05-01T08:00:00Z"); written with
 * milliseconds, read with or without them.
 */
class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    override fun serialize(src: Date, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(format(PATTERNS[0]).format(src))

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Date? = parse(json)

    companion object {
        // The millisecond form comes first, so it is the form that is written and the first one
        // tried when reading.
        private val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX")

        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        private fun format(pattern: String) =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        /** Null for text in neither form. */
        fun parse(json: JsonElement): Date? = PATTERNS.firstNotNullOfOrNull {
            try {
                format(it).parse(json.asString)
            } catch (_: ParseException) {
                // For example, "2025-05-01T08:00:00Z" fails the first pattern because it has no
                // fraction. It returns null here, and the second pattern then parses it.
                null
            }
        }
    }
}
