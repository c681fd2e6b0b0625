package http.headers

import io.ktor.http.Headers as HeaderMap
import io.ktor.util.StringValues
import io.ktor.util.StringValuesBuilder

/**
 * Each key's whole list replaces what the builder held under that key.
 */
internal fun StringValuesBuilder.appendAll(builder: StringValues) {
    for ((key, value) in builder.entries()) {
        remove(key)
        appendAll(key, value)
    }
}

/**
 * One pair per value: a name with three values gives three pairs, and a name with an empty list
 * gives none.
 */
internal fun HeaderMap.flattenEntries(): List<Pair<String, String>> {
    return entries().flatMap { (key, values) -> values.map { Pair(key, it) } }
}
