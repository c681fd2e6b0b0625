/*
 * Does the work of BasketballMatchDaoImpl.removeAll: it acquires the shared DELETE FROM
 * basketball_match_table statement, runs it in a transaction and returns null. A failed delete
 * skips setTransactionSuccessful(), so endTransaction() rolls back, every row stays, and the
 * exception leaves call() to error the Completable.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllMatchesCallable implements Callable {
  public final BasketballMatchDaoImpl dao;

  public DeleteAllMatchesCallable(BasketballMatchDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final BasketballMatchDaoImpl dao = this.dao;
    final SharedSQLiteStatement deleteStatement = dao.deleteAllAdapter;
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    final RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Runs whether or not executeUpdateDelete() threw, and gives release() the statement taken at the start.
      deleteStatement.release(_stmt);
    }
    return null;
  }
}
