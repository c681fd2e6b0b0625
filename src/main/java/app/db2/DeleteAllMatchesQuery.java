/*
 * Supplies Room a reusable statement that deletes every row of match_table; the statement takes no
 * bound arguments.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteAllMatchesQuery extends SharedSQLiteStatement {
  
  public DeleteAllMatchesQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM match_table";
    return _query;
  }
}
