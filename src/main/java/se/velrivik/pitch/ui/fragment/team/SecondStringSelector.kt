/*
 * Returns its second argument and discards the first.
 */
package se.velrivik.pitch.ui.fragment.team

internal object SecondStringSelector : Function2<String, String, String> {

    override fun invoke(first: String, second: String): String {
        return second
    }
}
