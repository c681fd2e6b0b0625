/*
 * Clears story_collection_table inside a Room transaction, as the callable behind
 * StoryCollectionDaoImpl.removeAll's Completable. It borrows the DAO's shared delete-all
 * statement, runs it and commits, then returns null so the Completable completes.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class StoryCollectionDeleteAllTask implements Callable {
    public final StoryCollectionDaoImpl dao;

    public StoryCollectionDeleteAllTask(StoryCollectionDaoImpl daoImpl) {
        this.dao = daoImpl;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedStatement = this.dao.deleteAllStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // The count of deleted rows is discarded, and an empty table still commits. An
            // exception skips setTransactionSuccessful, so the deletion rolls back.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
        } finally {
            // endTransaction() and then release(statement) run even if executeUpdateDelete() throws, so the statement from acquire() always
            // reaches release().
            database.endTransaction();
            sharedStatement.release(statement);
        }
    }
}
