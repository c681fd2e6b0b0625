/*
 * Inserts one LocalTopic through the holder's insertion adapter inside a Room transaction. The
 * transaction is committed only if the insert returns normally. The callable always returns null.
 */
package app.db2;

import java.util.concurrent.Callable;

import app.feed.model.LocalTopic;
import androidx.room.RoomDatabase;

public final class LineupSaveTask implements Callable<Void> {
  public final LocalTopic entity;

  public final AppDatabase holder;

  public LineupSaveTask(AppDatabase holder, LocalTopic entity) {
    this.holder = holder;
    this.entity = entity;
  }

  @Override
  public Void call() throws Exception {
    final RoomDatabase _db = holder.database;
    _db.beginTransaction();
    try {
      holder.insertionAdapter.insert(entity);
      _db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction is ended without being marked successful
      // rather than being left open.
      _db.endTransaction();
    }
    return null;
  }
}
