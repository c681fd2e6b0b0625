/*
 * Provides the SQL that deletes one tickets_table row by id, so Room can compile it once and reuse
 * it as a shared statement.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TicketDeleteStatement extends SharedSQLiteStatement {
   public TicketDeleteStatement(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM tickets_table where id = ?";
   }
}
