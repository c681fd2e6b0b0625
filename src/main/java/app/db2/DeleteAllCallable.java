/*
 * Runs the statement held in PlayerDaoImpl's deleteAllAdapter with executeUpdateDelete inside one
 * transaction, then returns null. The statement is acquired before the transaction begins and
 * released after it ends. If the update throws, setTransactionSuccessful() is skipped, so
 * endTransaction() rolls the change back.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
  public final PlayerDaoImpl dao;

  public DeleteAllCallable(PlayerDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final PlayerDaoImpl dao = this.dao;
    final SharedSQLiteStatement deleteStatement = dao.deleteAllAdapter;
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
      // Runs even when executeUpdateDelete() throws, so release() always receives the statement from acquire().
      deleteStatement.release(_stmt);
    }
    return null;
  }
}
