/*
 * Home or away side, each with an integer index starting at 1.
 */
package app.lineup2

enum class TeamSide(val index: Int) {
    HOME(1),
    AWAY(2);

    fun isAway(): Boolean {
        return this == AWAY
    }
}
