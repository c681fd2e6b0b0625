package se.velrivik.pitch.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response

/**
 * An error answer of the backend (or of a socket or billing call): the HTTP status in [code] and
 * the body, read as {"error_code", "error_message"} or {"errors": {"type", "message"}}; a body
 * that is no JSON object is the message itself.
 */
class ForzaException(val body: String, val code: Int) : Exception(body) {

    constructor(response: Response) : this(response.body?.string().orEmpty(), response.code)

    val statusCode: Int get() = code

    var errorCode: String? = null
        private set

    var errorMessage: String = body
        private set

    init {
        parseBody()
    }

    fun parseBody() {
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: return
        val errors = json.get("errors") as? JsonObject
        errorCode = json.text("error_code") ?: errors?.text("type")
        errorMessage = json.text("error_message") ?: errors?.text("message") ?: errorMessage
    }

    /** The backend's error code, e.g. "gss_unauthorized". */
    val error: String? get() = errorCode

    fun errorCode(): String? = errorCode

    fun errorType(): String? = errorCode

    fun errorKey(): String? = errorCode

    override val message: String get() = errorMessage

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
