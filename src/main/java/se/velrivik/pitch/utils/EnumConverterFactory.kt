package se.velrivik.pitch.utils

import java.lang.reflect.Type
import n30.b0_2
import n30.f_2

class EnumConverterFactory : f_2.a_2() {
    override fun c(type: Type, annotations: Array<Annotation>?, retrofit: b0_2): f_2<*, String>? {
        // Returning null for non-enum types leaves them to the other converter factories.
        return if (type is Class<*> && type.isEnum) {
            // enum types get a string converter
            androidx.viewpager.widget.b_2()
        } else null
        // else: return null for others classes
    }
}
