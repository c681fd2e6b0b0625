/*
 * Resolves a type descriptor to a type signature. Cached mappings are tried first, keyed on the
 * class, its type arguments and whether the type is nullable. A new signature is built from the
 * mapped arguments only when no cached one applies. When throwOnFailure is false, a failed generic
 * lookup returns null, and a failed argument mapping returns null in either mode.
 */
package app.typemap

import android.support.v4.media.a_2
import com.google.android.gms.internal.cast.g0_2
import nullability.asNullable
import typeargs.findCachedType
import typeargs.mapArguments
import types.TypeDescriptor

@Suppress("IMPLICIT_CAST_TO_ANY")
fun a_2.mapType(
    type: TypeDescriptor,
    throwOnFailure: Boolean,
): TypeSignature<Any?>? {
    val genericClass = g0_2.h(type)
    val nullable = type.isMarkedNullable
    // An empty argument list becomes null, so non-generic classes take the primitive cache branch.
    val params = type.arguments.map {
        // A star projection has no type and fails here with IllegalArgumentException, whatever
        // throwOnFailure is.
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
    }.takeIf { it.isNotEmpty() }

    val signature = if (params == null) {

        // Cached signature for a class without type arguments
        if (nullable) TypeMappings.nullablePrimitive.map(genericClass)
        else TypeMappings.primitive.map(genericClass)

    } else {

        // Cached signature for a class with type arguments
        val item = if (nullable) TypeMappings.nullableGeneric.map(genericClass, params)
        else TypeMappings.generic.map(genericClass, params)

        if (throwOnFailure) item.getOrNull() else {
            item.getOrElse {
                return null
            }
        }
    }

    if (signature != null) return signature

    val instance = if (params == null) {
        X(genericClass, emptyList())
    } else {
        val mapped = mapArguments(this, params, throwOnFailure) ?: return null
        // A cached type matching the class and arguments is preferred over building a new one.
        findCachedType(genericClass, params, mapped) ?: X(genericClass, mapped)
    } ?: return null

    // Nullability is added only to a newly built signature, as the cached branches already chose
    // by table.
    return if (nullable) instance.asNullable() else instance
}
