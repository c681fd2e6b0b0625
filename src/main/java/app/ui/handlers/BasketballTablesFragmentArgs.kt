/*
 * Navigation arguments that hold a player gender, rebuilt from a Bundle by fromBundle. When the
 * "gender" key is absent, the value falls back to PlayerGender.MAN, the same as the constructor
 * default. When the key is present, the stored value is cast to PlayerGender, and a null value is
 * rejected with IllegalArgumentException.
 */
package app.ui.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.team.PlayerGender

data class BasketballTablesFragmentArgs(
        val gender: PlayerGender = PlayerGender.MAN
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BasketballTablesFragmentArgs {
            // Set before reading so the Bundle can resolve app classes when it unpacks the stored
            // value.
            bundle.classLoader = BasketballTablesFragmentArgs::class.java.classLoader
            val __gender : PlayerGender?
            if (bundle.containsKey("gender")) {
                // Guards the cast: a type that is neither Parcelable nor Serializable could not
                // have been stored here, so UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(PlayerGender::class.java) || Serializable::class.java.isAssignableFrom(PlayerGender::class.java)) {
                    __gender = bundle.get("gender") as PlayerGender?
                }
                else {
                    throw UnsupportedOperationException(PlayerGender::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__gender == null) {
                    throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                __gender = PlayerGender.MAN
            }
            return BasketballTablesFragmentArgs(__gender)
        }
    }
}
