/*
 * Replaces each [KEY] placeholder in a link suffix with its extra value, in map iteration order.
 * The same function is also reachable as a String extension.
 */
package share

object ExtrasFormatter {
    fun replacePlaceholders(
        linkSuffix: String,
        extras: Map<ExtraKey, String?>
    ): String {
        var updatedSuffix = linkSuffix
        extras.forEach { (key, value) ->
            val placeholder = "[${key.name}]"
            // A null value turns the placeholder into nothing, so "Go [CLUB]" with CLUB null gives
            // "Go ".
            val nonNullValue: String = value.orEmpty()
            updatedSuffix = updatedSuffix.replace(placeholder, nonNullValue)
        }
        return updatedSuffix
    }
}

fun String.replacePlaceholders(extras: Map<ExtraKey, String?>): String = ExtrasFormatter.replacePlaceholders(this, extras)
