/*
 * Navigation action to the basketball tables destination, carrying a PlayerGender that defaults to
 * MAN. arguments builds a new Bundle on each read and stores gender under the key "gender".
 * Equality and hashCode depend only on gender.
 */
package app.team.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R
import java.io.Serializable
import se.velrivik.pitch.model.entities.team.PlayerGender

class TeamToBasketballTablesDirections(
  val gender: PlayerGender = PlayerGender.MAN
) : NavDirections {
  override val actionId: Int = R.id.action_team_to_basketball_tables


  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable. If PlayerGender implements neither, the returned Bundle is empty.
      if (Parcelable::class.java.isAssignableFrom(PlayerGender::class.java)) {
        result.putParcelable("gender", gender as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PlayerGender::class.java)) {
        result.putSerializable("gender", gender as Serializable)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is TeamToBasketballTablesDirections) return false
    if (gender != other.gender) return false
    return true
  }

  override fun hashCode(): Int {
    val result = gender.hashCode()
    return result
  }

  override fun toString(): String = "ActionTeamToBasketballTables(gender=$gender)"
}
