/*
 * Writes a list of LocalStoryItem through StoryItemDao's INSERT OR REPLACE adapter in one
 * transaction. If any row's insert throws, the transaction is not marked successful and none of
 * the rows are kept.
 */
package app.db2;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.LocalStoryItem;

public final class StoryItemListInsertTask implements Callable<Void> {
    public final StoryItemDao dao;
    public final List<LocalStoryItem> storyItems;

    public StoryItemListInsertTask(StoryItemDao storyItemDao, ArrayList arrayList) {
        this.dao = storyItemDao;
        // The raw list is stored without a type check; each element is cast only when bind reaches
        // it.
        storyItems = arrayList;
    }

    @Override
    public final Void call() throws Exception {
        StoryItemDao storyItemDao = this.dao;
        RoomDatabase database = storyItemDao.database;
        // begin transaction
        database.beginTransaction();
        try {
            storyItemDao.insertStatement.insert(storyItems);
            // mark transaction successful
            database.setTransactionSuccessful();
            return null;
        } finally {
            // end transaction
            database.endTransaction();
        }
    }
}
