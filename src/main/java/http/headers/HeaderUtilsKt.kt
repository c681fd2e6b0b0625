package http.headers

import http.HeaderMap

/**
 * Each key's whole list is passed to set in one call.
 */
internal fun StringValuesBuilder.appendAll(builder: StringValues) {
    for ((key, value) in builder.entries()) {
        set(key, value)
    }
}

/**
 * One pair per value: a name with three values gives three pairs, and a name with an empty list
 * gives none.
 */
internal fun HeaderMap.flattenEntries(): List<Pair<String, String>> {
    return entries().flatMap { (key, values) -> values.map { Pair(key, it) } }
}
