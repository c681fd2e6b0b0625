/*
 * Writes a list of LocalStoryCollection rows through the DAO's INSERT OR REPLACE adapter inside
 * one Room transaction, as the callable behind insertAll's Completable.
 */
package app.db2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.LocalStoryCollection;

public final class StoryCollectionInsertAllCallable implements Callable {
    public final StoryCollectionDaoImpl dao;
    /**
     * The caller's list is stored by reference, so changes made to it before subscription are seen
     * when call() runs.
     */
    public final List<LocalStoryCollection> collections;

    public StoryCollectionInsertAllCallable(StoryCollectionDaoImpl daoImpl, ArrayList<LocalStoryCollection> arrayList) {
        this.dao = daoImpl;
        this.collections = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            // Each element is bound and executed in turn. An empty list writes nothing and the
            // transaction still commits.
            this.dao.insertStatement.insert(this.collections);
            // Reached only when every row was written. endTransaction() below runs in all cases, including
            // after an exception.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
