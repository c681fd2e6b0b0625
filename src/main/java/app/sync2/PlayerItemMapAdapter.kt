/*
 * Turns a ResponseMapper into a Kotlin function that returns whatever map yields for its argument.
 */
package app.sync2

import app.converters.ResponseMapper

class PlayerItemMapAdapter(private val mapper: ResponseMapper<Any, Any>) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return mapper.map(p1)
    }
}
