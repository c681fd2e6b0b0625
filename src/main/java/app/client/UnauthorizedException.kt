package app.client

import io.ktor.client.statement.HttpResponse

/**
 * A 401 answer; ApiClient.authorizedRequest refreshes the tokens once on it. The message is the
 * status text.
 */
class UnauthorizedException(response: HttpResponse) : Throwable(response.status.toString())
