/*
 * Contract for sending an HTTP request configured by a builder block, with success or failure
 * returned as a Result.
 */
package app.client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

interface Loader {

    suspend fun request(block: HttpRequestBuilder.() -> Unit): Result<HttpResponse>

}
