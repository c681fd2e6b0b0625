package se.velrivik.pitch.model.entities.request

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ajansnaber.goztepe.R

/**
 * The orders a squad can be listed in, each with the statistic it ranks by (Player.getValue).
 * SQUAD_NUMBER is always offered; the others only when some player has a value for them.
 */
enum class PlayersOrder(
    private val titleRes: Int,
    private val unitRes: Int,
    private val iconRes: Int,
    val visible: Boolean = true,
    val forceVisible: Boolean = false
) {
    SQUAD_NUMBER(R.string.players_order_squad_number, R.string.players_order_unit_number, R.drawable.ic_order_squad_number, forceVisible = true),
    GOALS(R.string.players_order_goals, R.string.players_order_unit_goals, R.drawable.ic_order_goals),
    ASSISTS(R.string.players_order_assists, R.string.players_order_unit_assists, R.drawable.ic_order_assists),
    MATCHES(R.string.players_order_matches, R.string.players_order_unit_matches, R.drawable.ic_order_matches),
    MINUTES_PLAYED(R.string.players_order_minutes, R.string.players_order_unit_minutes, R.drawable.ic_order_minutes),
    YELLOW_CARDS(R.string.players_order_yellow_cards, R.string.players_order_unit_cards, R.drawable.ic_order_yellow_cards),
    RED_CARDS(R.string.players_order_red_cards, R.string.players_order_unit_cards, R.drawable.ic_order_red_cards);

    fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, iconRes)

    fun getTitle(context: Context): CharSequence = context.getString(titleRes)

    fun getUnit(context: Context): String = context.getString(unitRes)

    /** Squad numbers count up with the unnumbered (0) last; the statistics count down. */
    val ascending: Boolean get() = this == SQUAD_NUMBER

    val zeroLast: Boolean get() = this == SQUAD_NUMBER

    /** Minutes played and matches also show a share (of the minutes, of the starts) as a ring. */
    val hasProgress: Boolean get() = this == MINUTES_PLAYED || this == MATCHES

    /** The squad number is already on the player's row, so its value text is hidden. */
    val hideValue: Boolean get() = this == SQUAD_NUMBER

    companion object {
        /** The leaders the team screen shows: one player per statistic, so no SQUAD_NUMBER. */
        val teamsFragmentItems = listOf(GOALS, ASSISTS, MINUTES_PLAYED)

        /** The order a navigation argument names, or null for none or an unknown name. */
        fun getOrderByName(name: String?): PlayersOrder? = values().firstOrNull { it.name == name }
    }
}
