/*
 * Exposes a ResponseMapper as a Kotlin function that delegates each call to map.
 */
package app.sync2

import app.converters.ResponseMapper

class TopicMapAdapter(private val mapper: ResponseMapper<Any, Any>) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return mapper.map(p1)
    }
}
