/*
 * Names a typed attribute. Two keys are equal exactly when they have the same class and name, so T
 * plays no part in equality or hashing: keys with one name but different T match.
 */
package http.headers

internal class AttributeKey<T> constructor(name: String) {

    val name: String

    init {
        this.name = name
        // A zero-length name throws IllegalStateException, but a name made only of spaces is
        // accepted.
        if (name.length == 0) throw IllegalStateException("Name can't be blank")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val a: AttributeKey<*> = other as AttributeKey<*>
        if (name != a.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AttributeKey: $name"
    }
}
