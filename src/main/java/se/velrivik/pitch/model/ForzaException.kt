package se.velrivik.pitch.model

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response

/**
 * An error answer of the backend (or one the app makes in its form). The body is read as
 * `{"error_code": ..., "error_message": ...}` or `{"errors": {"type": ...}}`; statusCode is the HTTP
 * status, or the code the app gave.
 */
class ForzaException private constructor(
    message: String,
    val statusCode: Int,
    private var body: String?,
    private val response: Response?
) : Exception(message) {

    /** An HTTP error response; parseBody reads its body. */
    constructor(response: Response) : this("HTTP ${response.code}", response.code, null, response)

    /** An error made from [body] (a JSON error body, or plain text) and [code]. */
    constructor(body: String, code: Int) : this(body, code, body, null) {
        parseBody()
    }

    var errorCode: String? = null
        private set
    var errorMessage: String = ""
        private set

    /** The backend's error code, e.g. "gss_unauthorized". */
    val error: String? get() = errorCode

    /** Reads the error code and message from the body; a body that isn't JSON leaves them unset. */
    fun parseBody(): ForzaException {
        val text = body ?: response?.let { runCatching { it.peekBody(Long.MAX_VALUE).string() }.getOrNull() }
        body = text
        val json = runCatching { JsonParser.parseString(text ?: "").asJsonObject }.getOrNull() ?: return this
        errorCode = json.string("error_code") ?: (json.get("errors") as? JsonObject)?.string("type")
        errorMessage = json.string("error_message") ?: errorMessage
        return this
    }

    fun errorCode(): String? {
        if (errorCode == null) parseBody()
        return errorCode
    }

    fun errorType(): String? = errorCode()

    fun code(): Int = statusCode

    val code: Int get() = statusCode

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
