package text

import android.text.method.PasswordTransformationMethod

/** Masks a password field's text (the platform's password transformation, one shared instance). */
object PasswordTransformation : PasswordTransformationMethod()
