package http.headers

/**
 * A read-only map of names to lists of values, as [StringValuesMap] offers it.
 */
interface PropertyValueFunction {
    fun isCaseSensitive(): Boolean
    fun forEachValue(p: (String, List<String>) -> Unit)
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun isEmpty(): Boolean
    fun getValues(name: String): List<String>?
    operator fun get(name: String): String?
    fun names(): Set<String>
}
