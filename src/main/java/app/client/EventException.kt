/*
 * Wraps a cause so that the message is the response's HTTP status text.
 */
package app.client

import io.ktor.client.statement.HttpResponse

class EventException(
    response: HttpResponse,
    e: Throwable
) : Throwable(response.status.toString(), e)
