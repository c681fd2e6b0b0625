/*
 * Reusable shared statement that deletes the basketball_match_table rows whose id equals the value
 * bound at position 1.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMatchByIdStatement extends SharedSQLiteStatement {
  public DeleteMatchByIdStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM basketball_match_table WHERE id = ?";
    return _query;
  }
}
