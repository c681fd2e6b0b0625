/*
 * Adapts a ResponseMapper into a one-argument Kotlin function by forwarding each value to map.
 */
package app.sync2

import app.converters.ResponseMapper

class FeedItemMapAdapter(private val mapper: ResponseMapper<Any, Any>) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return mapper.map(p1)
    }
}
