package se.velrivik.pitch.model.entities.response

import android.content.Context
import app.events.Lineup2
import app.events.Player2
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName

/** A player's position on the pitch. */
enum class PlayerPosition {
    @SerializedName("goalkeeper") GOALKEEPER,
    @SerializedName("defender") DEFENDER,
    @SerializedName("midfielder") MIDFIELDER,
    @SerializedName("forward") FORWARD;

    /** The position's name as the squad rows show it. */
    fun getLabel(context: Context): String = context.getString(
        when (this) {
            GOALKEEPER -> R.string.position_goalkeeper
            DEFENDER -> R.string.position_defender
            MIDFIELDER -> R.string.position_midfielder
            FORWARD -> R.string.position_forward
        }
    )

    companion object {
        /** The position of a lineup's player as a label; null when the position is not known. */
        fun fromPitchPlayer(context: Context, player: Lineup2.PitchPlayer): String? = when (player.position) {
            Player2.Position.Goalkeeper -> context.getString(R.string.position_goalkeeper)
            Player2.Position.Defender -> context.getString(R.string.position_defender)
            Player2.Position.Midfielder -> context.getString(R.string.position_midfielder)
            Player2.Position.Attacker, Player2.Position.Forward -> context.getString(R.string.position_forward)
            Player2.Position.Unknown -> null
        }
    }
}
