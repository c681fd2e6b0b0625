package app.client

import f10.Timing
import ov.Url

class CallbackHolder {

    /**
     * Replaceable per holder; until then every URL maps to no timing.
     */
    var mapper: ((Url) -> Timing?) = NoOpMapper

    object NoOpMapper : ((Url) -> Timing?) {
        override fun invoke(url: Url): Timing? {
            return null
        }
    }
}
