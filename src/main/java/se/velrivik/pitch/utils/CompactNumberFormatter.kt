/*
 * Formats counts in short form with a power-of-thousand suffix, and builds display names for
 * Player2 objects.
 */
package se.velrivik.pitch.utils

import app.events.Player2
import java.util.TreeMap

object CompactNumberFormatter {

    val SUFFIXES = TreeMap<Long, String>().apply {
        put(1_000L, "k")
        put(1_000_000L, "M")
        put(1_000_000_000L, "G")
        put(1_000_000_000_000L, "T")
        put(1_000_000_000_000_000L, "P")
        put(1_000_000_000_000_000_000L, "E")
    }

    fun formatCompactCount(valueToFormat: Long): String {
        // Long.MIN_VALUE has no positive counterpart, so it is moved up by one before being
        // negated.
        if (valueToFormat == Long.MIN_VALUE) return formatCompactCount(Long.MIN_VALUE + 1)
        if (valueToFormat < 0) return "-" + formatCompactCount(-valueToFormat)
        if (valueToFormat < 1000) return valueToFormat.toString() // deal with easy case

        val entry = SUFFIXES.floorEntry(valueToFormat) ?: return ""
        val factorLong = entry.key
        val factorString = entry.value
        // Example: 1_234_567 floors to the M entry, and 1_234_567 / 100_000 = 12, so hasDecimal is
        // true and the result is "1.2M". For 15_000, truncated is 150, so the result is "15k". For
        // 2_000, truncated is 20 with no fraction, so the result is "2k".
        val truncated = valueToFormat / (factorLong / 10) //the number part of the output times 10
        val hasDecimal = truncated < 100 && (truncated / 10.0) != (truncated / 10).toDouble()
        return StringBuilder().apply {
            if (hasDecimal) append(truncated / 10.0) else append(truncated / 10)
            append(factorString)
        }.toString()
    }

    @JvmStatic
    fun getDisplayName(player: Player2?) =
        StringBuilder("").apply {
            if (player == null) return@apply
            if (player.nickname != null) {
                append(player.nickname)
                return@apply
            }
            player.firstName?.run {
                append("$this ")
            }
            player.lastName?.run {
                append(this)
            }
        }.toString()

    /** The one name an event row has room for: the nickname, else the last name, else the first; "" for no player. */
    @JvmStatic
    fun getShortName(player: Player2?): String =
        player?.nickname ?: player?.lastName ?: player?.firstName ?: ""
}
