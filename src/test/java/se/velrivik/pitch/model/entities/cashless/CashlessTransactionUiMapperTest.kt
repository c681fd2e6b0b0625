/*
 * Maps three cashless transactions through CashlessTransactionUiMapper and checks each one's day
 * label, signed total and type. The mapper keeps state between calls, since it marks only the
 * first transaction of each day, so the test clears it first.
 */
package se.velrivik.pitch.model.entities.cashless

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class CashlessTransactionUiMapperTest {
    /**
     * Builds a time at the given day and hour of one fixed month, so transactions on the same day
     * share a label.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2025, 4, day, hour, 0) }.time

    @Test
    fun firstTransactionOfEachDayGetsTheDateLabelAndNegativeSalesShowAsTopUps() {
        // Clears what earlier calls left behind; otherwise a day already seen would get no label.
        CashlessTransactionUiMapper.clear()
        val shown = listOf(
            CashlessTransaction(2, "Coffee", "2.50", at(4, 9), "5.00", "sale"),
            CashlessTransaction(null, "Refund", null, at(4, 23), "-3", "sale"),
            CashlessTransaction(null, "Hot dog", null, at(5, 12), "4.00", "sale"),
        ).map { CashlessTransactionUiMapper.map(7L, it) }

        assertEquals(listOf(true, false, true), shown.map { it.needsDateLabel })
        // A sale shows its total with a minus, while the refund's "-3" flips to "+€3" and is typed
        // TOP_UP.
        assertEquals(listOf("-€5.00", "+€3", "-€4.00"), shown.map { it.total })
        assertEquals(CashlessTransactionType.TOP_UP, shown[1].type)
        assertEquals("2 x 2.50", shown[0].details)
    }
}
