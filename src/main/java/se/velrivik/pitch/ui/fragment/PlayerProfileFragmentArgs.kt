/*
 * Holds the two required navigation arguments of the player profile screen and rebuilds them from
 * a Bundle. fromBundle reads the player and the stats array by key. It throws
 * IllegalArgumentException when either key is missing or its value is null. The player type must
 * be Parcelable or Serializable, or UnsupportedOperationException is thrown.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.PlayerStats
import java.io.Serializable

data class PlayerProfileFragmentArgs(
  val player: Player,
  val playerStats: Array<PlayerStats>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerProfileFragmentArgs {
      // Sets the class loader so the parcelled entities can be restored from the bundle.
      bundle.setClassLoader(PlayerProfileFragmentArgs::class.java.classLoader)
      val __player : Player?
      if (bundle.containsKey("player")) {
        if (Parcelable::class.java.isAssignableFrom(Player::class.java) ||
            Serializable::class.java.isAssignableFrom(Player::class.java)) {
          __player = bundle.get("player") as Player?
        } else {
          throw UnsupportedOperationException(Player::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__player == null) {
          throw IllegalArgumentException("Argument \"player\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
      }
      val __playerStats : Array<PlayerStats>?
      if (bundle.containsKey("playerStats")) {
        // Each parcelable element is cast to PlayerStats, so any other element type throws
        // ClassCastException. A null array yields null and is rejected below.
        __playerStats = bundle.getParcelableArray("playerStats")?.map { it as PlayerStats }?.toTypedArray()
        if (__playerStats == null) {
          throw IllegalArgumentException("Argument \"playerStats\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playerStats\" is missing and does not have an android:defaultValue")
      }
      return PlayerProfileFragmentArgs(__player, __playerStats)
    }
  }
}
