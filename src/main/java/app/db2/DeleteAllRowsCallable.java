/*
 * Runs the statement from AppDatabase's deleteAllStatement field once, inside a transaction on its
 * database, and returns null. The statement is taken before beginTransaction() and handed back
 * after endTransaction(). An exception from the update leaves the transaction unmarked, so it is
 * rolled back before the exception propagates.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllRowsCallable implements Callable {
  public final AppDatabase dao;

  public DeleteAllRowsCallable(AppDatabase dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final AppDatabase dao = this.dao;
    final SharedSQLiteStatement deleteStatement = dao.deleteAllStatement;
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      _db.setTransactionSuccessful();
    } finally {
      _db.endTransaction();
      // Reached on every path, so the statement from acquire() always goes to release().
      deleteStatement.release(_stmt);
    }
    return null;
  }
}
