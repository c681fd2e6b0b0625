/*
 * Holds a replaceable mapper from a URL to an optional Duration; until it is reassigned,
 * NoOpMapper returns null for every URL.
 */
package app.client

import io.ktor.http.Url
import kotlin.time.Duration

class CallbackHolder {

    var mapper: ((Url) -> Duration?) = NoOpMapper

    object NoOpMapper : ((Url) -> Duration?) {
        override fun invoke(url: Url): Duration? {
            return null
        }
    }
}
