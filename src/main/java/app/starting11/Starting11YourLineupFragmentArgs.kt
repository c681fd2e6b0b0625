/*
 * Turns a navigation Bundle into Starting11YourLineupFragmentArgs, in which every field is
 * optional. An absent key gives that field's default: -1 for matchId and null for type and userId.
 */
package app.starting11

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11LineupType

data class Starting11YourLineupFragmentArgs(

    val matchId: Long = -1,

    val type: Starting11LineupType? = null,

    val userId: String? = null

    ) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): Starting11YourLineupFragmentArgs {

            bundle.classLoader = Starting11YourLineupFragmentArgs::class.java.classLoader

            val matchId : Long

            // For example, an empty bundle gives -1, while a bundle holding 0 gives 0.
            matchId = if (bundle.containsKey("matchId")) {
                        bundle.getLong("matchId")
                    } else -1

            val type : Starting11LineupType?

            if (bundle.containsKey("type")) {

                // Checks at runtime that Starting11LineupType can be stored in a Bundle, and
                // throws UnsupportedOperationException instead of casting when it cannot.
                if (Parcelable::class.java.isAssignableFrom(Starting11LineupType::class.java)
                        || Serializable::class.java.isAssignableFrom(Starting11LineupType::class.java)) {
                    // The nullable cast lets a key stored with a null value give a null type.
                    type = bundle.get("type") as Starting11LineupType?
                } else {
                    throw UnsupportedOperationException(Starting11LineupType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

            } else type = null

            val userId : String?

            userId = if (bundle.containsKey("userId")) {
                        bundle.getString("userId")
                    } else null

            return Starting11YourLineupFragmentArgs(matchId, type, userId)

        }

    }
}
