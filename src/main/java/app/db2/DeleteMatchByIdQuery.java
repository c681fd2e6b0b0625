/*
 * Supplies Room a shared statement deleting match_table rows whose id equals the single bound
 * argument at index one.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class DeleteMatchByIdQuery extends SharedSQLiteStatement {
  
  public DeleteMatchByIdQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM match_table WHERE id = ?";
    return _query;
  }
}
