/*
 * Sorts league table rows with TableEntryComparator and checks the order: position first, then
 * favourite team, then name.
 */
package app.table

import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.team.TableEntry
import java.util.Collections
import java.util.Locale

class TableEntryComparatorTest {

    // The comparator the league table sorts its rows with (SportsDataRepository.entryComparator).
    @Test
    fun tableRowsSortByPositionThenFavouriteThenName() {
        // Fixing the default locale keeps the name ordering from varying with the machine running
        // the test.
        Locale.setDefault(Locale.ENGLISH)
        val entries = mutableListOf(
            TableEntry(position = 2, teamName = "Bravo"),
            TableEntry(position = 1, teamName = "Zulu"),
            TableEntry(position = 2, teamName = "Alpha"),
            TableEntry(position = 2, teamName = "Charlie", favoriteTeam = true)
        )

        // Traced: Zulu at position 1 leads; among the three at 2, favourite Charlie comes first,
        // then Alpha before Bravo.
        Collections.sort(entries, TableEntryComparator(2))

        assertEquals(listOf("Zulu", "Charlie", "Alpha", "Bravo"), entries.map { it.teamName })
    }
}
