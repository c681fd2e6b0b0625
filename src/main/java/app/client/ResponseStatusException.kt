/*
 * Exception whose message is the response's HTTP status text; PhoneAuth maps it to session expiry.
 */
package app.client

import io.ktor.client.statement.HttpResponse

class ResponseStatusException(response: HttpResponse) : Throwable(response.status.toString())
