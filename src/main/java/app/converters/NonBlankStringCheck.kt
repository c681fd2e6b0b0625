/*
 * Accepts a string only when it is non-null and EmailUtils.isValid approves it.
 */
package app.converters

import se.velrivik.pitch.utils.EmailUtils

object NonBlankStringCheck : Function1<String?, Boolean> {
    override fun invoke(email: String?): Boolean {
        return email != null && EmailUtils.isValid(email)
    }
}
