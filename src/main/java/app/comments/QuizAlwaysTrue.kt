/*
 * Predicate that accepts every quiz Question by always returning true.
 */
package app.comments

import se.velrivik.pitch.model.entities.social.Question

object QuizAlwaysTrue : (Question) -> Boolean {
    override fun invoke(item: Question): Boolean {
        return true
    }
}
