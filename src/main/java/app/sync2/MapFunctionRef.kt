package app.sync2

import app.converters.ResponseMapper

/** Function wrapper that forwards to [ResponseMapper.map]. */
class MapFunctionRef(
    private val convertible: ResponseMapper<Any?, Any?>
) : (Any?) -> Any? {
    /**
     * o is passed to map unchanged, including null.
     */
    override fun invoke(o: Any?): Any? {
        return convertible.map(o)
    }
}
