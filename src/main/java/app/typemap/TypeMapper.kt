package app.typemap

/**
 * Format that converts values to and from strings.
 */
public abstract interface TypeMapper : TypeMapperBase {

    /**
     * Converts [json] to [T], using the given [type].
     */
    public abstract fun <T> fromJson(type: TypeToken<out T>, json: String): T

    /**
     * Converts [value] to a string, using the given [serializer].
     */
    public abstract fun <T> toJson(serializer: TypeSerializer<in T>, value: T): String

}
