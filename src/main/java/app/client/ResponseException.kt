/*
 * Turns an HTTP response into a Throwable whose message is its status.
 */
package app.client

import io.ktor.client.statement.HttpResponse

class ResponseException(response: HttpResponse) : Throwable(response.status.toString())
