package app.text

import text.PasswordTransformation

/** The transformations of password fields: masked shows dots in place of the characters. */
object PasswordTransforms {
    val masked = PasswordTransformation
}
