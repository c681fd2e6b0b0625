/*
 * Posts to loading whether the user's favorite player id equals playerId; a null id posts false.
 */
package app.match

import se.velrivik.pitch.model.entities.response.User

class FavoritePlayerChecker(
    private val owner: FavoritePlayerViewModel,
    private val playerId: Long
) : (User) -> Unit {

    override fun invoke(user: User) {
        owner.loading.postValue(user.favoritePlayerId?.toLong() == playerId)
    }
}
