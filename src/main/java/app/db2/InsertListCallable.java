package app.db2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    public final PlayerDaoImpl dao;
    public final List query;

    public InsertListCallable(PlayerDaoImpl dao, ArrayList query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        PlayerDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        // Insert the whole list inside one transaction.
        db.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful(), still reaches endTransaction() in finally, then propagates out of
            // call().
            dao.insertAdapter.insert(this.query);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return null;
    }
}
