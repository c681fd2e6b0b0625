/*
 * Refreshes session tokens by sending a POST with the refresh token as a bearer header to the
 * refresh endpoint, then decoding the reply into a CacheResult. The outcome stays a Result the
 * whole way: a failed request passes through untouched, and any decoding problem is logged and
 * wrapped in an EventException.
 */
package app.client

import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.withContext
import se.velrivik.pitch.utils.ProdConfig

internal suspend fun refreshTokens(loader: Loader, refreshToken: String): Result<CacheResult> {
    val responseResult  = loader.request {
        method = HttpMethod.Post
        url(ProdConfig.baseUrl + "api/v1/refresh")
        header("Authorization", "Bearer $refreshToken")
    }
    // The body is decoded as MessagePack or JSON, depending on the response content type
    return withContext(Services.serializationDispatcher) {
        // mapCatching runs only when the request succeeded, and decoding happens on the
        // serialization dispatcher.
        responseResult.mapCatching { response ->
            try {
                // A missing content type is thrown inside the try, so it also ends up wrapped in
                // an EventException.
                val contentType = response.contentType()
                    ?: throw IllegalStateException("No content type specified")
                if (contentType.match(Services.msgpackContentType)) {
                    Services.cborConfig.decodeFromByteArray(CacheResult.serializer(), response.readBytes())
                } else {
                    // JSON is the only format accepted besides MessagePack, and anything else
                    // fails the Result.
                    if (!contentType.match(ContentType.Application.Json)) {
                        throw IllegalStateException("Unsupported content type")
                    }
                    Services.json.decodeFromString(CacheResult.serializer(), response.bodyAsText())
                }
            } catch (e: Throwable) {
                println("Can't deserialize response: ${response.request.url}, error: $e")
                e.printStackTrace()
                // Any decode error becomes an EventException, which mapCatching turns
                // into a failed Result.
                throw EventException(response, e)
            }
        }
    }
}
