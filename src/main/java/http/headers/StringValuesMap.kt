/*
 * Case-insensitive multimap of string names to string lists, implementing PropertyValueFunction.
 * The constructor copies each incoming list into a new ArrayList inside a ktor CaseInsensitiveMap.
 * Every lookup, iteration, equality check and hash then reads that copy.
 */
package http.headers

import io.ktor.util.CaseInsensitiveMap
import java.util.Collections

open class StringValuesMap(values: Map<String, List<String>>) :
    PropertyValueFunction {

    /**
     * Fixed at false, matching the case-insensitive map used for values.
     */
    val caseSensitive: Boolean = false

    val values: Map<String, List<String>>

    init {
        val interim = CaseInsensitiveMap<List<String>>()

        // Keys that differ only in case fall into one entry, and the later list in the source's
        // iteration replaces the earlier: {"Accept": [a], "accept": [b]} ends as one entry holding
        // [b].
        values.forEach { (key, value) ->
            interim[key] = ArrayList<String>(value.size).also {
                it.addAll(value)
            }
        }

        this.values = interim
    }

    override fun isCaseSensitive(): Boolean = caseSensitive

    override fun forEachValue(p: (String, List<String>) -> Unit) {
        values.forEach { (t, u) -> p(t, u) }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> = Collections.unmodifiableSet(values.entries)

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun getValues(name: String): List<String>? = values[name]

    /**
     * Returns null both when the name is absent and when its list is empty; the name is matched
     * ignoring case.
     */
    override fun get(name: String): String? = values[name]?.firstOrNull()

    override fun names(): Set<String> = Collections.unmodifiableSet(values.keys)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any PropertyValueFunction can be equal to this map if its case flag and entry set match.
        if (other !is PropertyValueFunction) return false

        if (caseSensitive != other.isCaseSensitive()) return false
        if (entries() != other.entries()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caseSensitive.hashCode()
        // The constant flag hash is multiplied by 31 twice before the entries' hash is mixed in.
        result = 31 * result
        result = 31 * result + entries().hashCode()

        return result
    }
}
