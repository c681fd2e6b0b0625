/*
 * Supplies the shared statement that deletes every row of series_table; SharedSQLiteStatement
 * reuses one compiled statement across calls.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SeriesDeleteAll extends SharedSQLiteStatement {
    public SeriesDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM series_table";
    }
}
