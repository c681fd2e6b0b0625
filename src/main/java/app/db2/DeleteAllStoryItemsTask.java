package app.db2;

import java.util.concurrent.Callable;

/**
 * Empties story_items_table inside a transaction.
 */
public final class DeleteAllStoryItemsTask implements Callable<Void> {
    public final StoryItemDao dao;

    public DeleteAllStoryItemsTask(StoryItemDao storyItemDao) {
        this.dao = storyItemDao;
    }

    @Override
    public final Void call() throws Exception {
        StoryItemDao storyItemDao = this.dao;
        e5.g0_2 sharedSqlStatement = storyItemDao.deleteAllStatement;
        // The statement is acquired before the transaction begins. The finally block releases it
        // only after the transaction has ended.
        k5.f_2 acquire = sharedSqlStatement.a();
        e5.w_2 database = storyItemDao.database;
        // begin transaction
        database.c();
        try {
            // Nothing is bound first, because the DELETE has no placeholders.
            acquire.I();
            // mark transaction successful
            database.o();
            return null;
        } finally {
            // end transaction, then release the statement
            database.k();
            sharedSqlStatement.d(acquire);
        }
    }
}
