package http.headers

import io.ktor.http.HeadersBuilder as HeaderMapBuilder

internal class HeaderRemovalAction internal constructor(private val headersBuilder: HeaderMapBuilder) :
    Function2<String, List<String>, Unit> {

    // Appends only the values that are not already present for [name].
    override operator fun invoke(name: String, values: List<String>) {
        // Values already stored under name are filtered out of the incoming list before the rest
        // is appended; an absent name filters nothing.
        val removals = (headersBuilder.getAll(name) ?: emptyList<String>()).toSet()
        val result = values.filter { !removals.contains(it) }
        headersBuilder.appendAll(name, result)
    }
}
