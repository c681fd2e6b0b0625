/*
 * Predicate that is true for any non-null gender, false for null.
 */
package app.converters

import se.velrivik.pitch.model.entities.Gender

object NonNullGenderCheck : Function1<Gender?, Boolean> {
    override fun invoke(gender: Gender?): Boolean {
        return gender != null
    }
}
