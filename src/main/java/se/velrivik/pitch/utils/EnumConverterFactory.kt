package se.velrivik.pitch.utils

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Returning null for non-enum types leaves them to the other converter factories.
        return if (type is Class<*> && type.isEnum) {
            // enum types get a string converter: the constant's @SerializedName value, else its name
            Converter<Enum<*>, String> { value ->
                value.javaClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
            }
        } else null
        // else: return null for others classes
    }
}
