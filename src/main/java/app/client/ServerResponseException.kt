/*
 * Exception whose message is the HTTP status text of the given response.
 */
package app.client

import io.ktor.client.statement.HttpResponse

class ServerResponseException(response: HttpResponse) : Throwable(response.status.toString())
