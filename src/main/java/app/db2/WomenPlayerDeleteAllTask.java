package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class WomenPlayerDeleteAllTask implements Callable {
    public final WomenPlayerDao dao;

    public WomenPlayerDeleteAllTask(WomenPlayerDao dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // The statement from acquire() is passed to release() in finally, after endTransaction(), so the pairing holds even
        // when executeUpdateDelete() throws.
        SharedSQLiteStatement sharedStatement = this.dao.deleteAll;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
