/*
 * Empties story_items_table in one transaction, using the DAO's shared delete statement. The
 * statement is acquired before the transaction begins and handed back after it ends.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllStoryItemsTask implements Callable<Void> {
    public final StoryItemDao dao;

    public DeleteAllStoryItemsTask(StoryItemDao storyItemDao) {
        this.dao = storyItemDao;
    }

    @Override
    public final Void call() throws Exception {
        StoryItemDao storyItemDao = this.dao;
        SharedSQLiteStatement sharedSqlStatement = storyItemDao.deleteAllStatement;
        SupportSQLiteStatement acquire = sharedSqlStatement.acquire();
        RoomDatabase database = storyItemDao.database;
        // begin transaction
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // mark transaction successful
            database.setTransactionSuccessful();
            return null;
        } finally {
            // end transaction, then release the statement
            database.endTransaction();
            // Released in finally, so the shared statement goes back to the DAO even when the
            // delete throws and the transaction is not marked successful.
            sharedSqlStatement.release(acquire);
        }
    }
}
