package se.velrivik.pitch.utils

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Returning null for non-enum types leaves them to the other converter factories.
        return if (type is Class<*> && type.isEnum) {
            // enum types are sent as their toString(), the name the backend uses (Type's strId, Order's and FilterTag's value)
            Converter<Enum<*>, String> { value -> value.toString() }
        } else null
        // else: return null for others classes
    }
}
