/*
 * Returns the given string unchanged, as a string-to-string function.
 */
package se.velrivik.pitch.ui.fragment.team

internal object StringIdentity : Function1<String, String> {

    override fun invoke(string: String): String {
        return string
    }
}
