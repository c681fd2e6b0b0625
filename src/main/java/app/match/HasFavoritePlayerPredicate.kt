/*
 * Passes a user only when favoritePlayerId is neither null nor empty; a whitespace-only id still
 * passes.
 */
package app.match

import se.velrivik.pitch.model.entities.response.User

object HasFavoritePlayerPredicate : (User) -> Boolean {
    override fun invoke(it: User): Boolean {
        return it.favoritePlayerId.isNullOrEmpty().not()
    }
}
