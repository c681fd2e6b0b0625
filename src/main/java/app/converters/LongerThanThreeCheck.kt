/*
 * Accepts non-null strings longer than three characters: "abcd" passes, "abc" fails.
 */
package app.converters

object LongerThanThreeCheck : Function1<String?, Boolean> {
    override fun invoke(email: String?): Boolean {
        return email != null && email.length > 3
    }
}
