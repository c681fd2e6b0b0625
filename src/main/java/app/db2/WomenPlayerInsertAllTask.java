package app.db2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole list in one batch. setTransactionSuccessful() is reached only if release() returns normally, while endTransaction() runs
 * whatever happens.
 */
public final class WomenPlayerInsertAllTask implements Callable {
    public final WomenPlayerDao dao;
    public final List list;

    public WomenPlayerInsertAllTask(WomenPlayerDao dao, ArrayList arrayList) {
        this.dao = dao;
        this.list = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertOrReplace.insert(this.list);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
