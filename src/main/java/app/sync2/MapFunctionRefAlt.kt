package app.sync2

import app.converters.ResponseMapper

/** Function wrapper that forwards to [ResponseMapper.map]. */
class MapFunctionRefAlt(
    private val convertible: ResponseMapper<Any?, Any?>
) : (Any?) -> Any? {
    /**
     * This behaves the same as MapFunctionRef: o reaches map unchanged.
     */
    override fun invoke(o: Any?): Any? {
        return convertible.map(o)
    }
}
