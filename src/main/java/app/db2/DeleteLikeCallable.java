package app.db2;

import androidx.room.RoomDatabase;

import app.feed.model.TicketDetailDBModel;
import java.util.concurrent.Callable;

public final class DeleteLikeCallable implements Callable {
    public final TicketDetailDBModel entity;
    public final TicketDao dao;

    public DeleteLikeCallable(TicketDao dao, TicketDetailDBModel entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // setTransactionSuccessful() runs only if the write returns. endTransaction() runs on every path, and an exception still
            // reaches the caller.
            dao.upsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
