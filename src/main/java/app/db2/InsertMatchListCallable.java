package app.db2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMatchListCallable implements Callable {
  public final BasketballMatchDaoImpl dao;
  public final List query;

  public InsertMatchListCallable(BasketballMatchDaoImpl dao, ArrayList query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    final BasketballMatchDaoImpl dao = this.dao;
    final RoomDatabase db = dao.database;
    db.beginTransaction();
    try {
      // The whole list goes in one call. If it throws, setTransactionSuccessful() is skipped but endTransaction() still runs.
      dao.insertAdapter.insert(query);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    return null;
  }
}
