package app.db2;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.feed.model.LocalLike;

/**
 * Writes one like through the INSERT OR REPLACE statement. setTransactionSuccessful() follows only a normal return from
 * insert(), and endTransaction() always runs.
 */
public final class LikeInsertCallable implements Callable {
    public final LikeDaoImpl dao;
    public final LocalLike like;

    public LikeInsertCallable(LikeDaoImpl daoImpl, LocalLike localLike) {
        this.dao = daoImpl;
        this.like = localLike;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.insertStatement.insert(this.like);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
