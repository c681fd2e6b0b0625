/*
 * Paging factory whose create() builds a fresh StoryItemsDataSource on every call, giving it this
 * factory, the DAO's database, the stored query and the table names story_items_table and
 * story_collection_table.
 */
package app.db2;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.feed.model.LocalStoryCollectionWithItems;

public final class StoryDataSourceFactory extends DataSource.Factory<Integer, LocalStoryCollectionWithItems> {
    public final RoomSQLiteQuery args;
    public final StoryCollectionDaoImpl database;

    public StoryDataSourceFactory(StoryCollectionDaoImpl storyCollectionDaoImpl, RoomSQLiteQuery sqlQuery) {
        database = storyCollectionDaoImpl;
        args = sqlQuery;
    }

    @Override
    public final DataSource create() {
        return new StoryItemsDataSource(this, database.database, args, new String[]{"story_items_table", "story_collection_table"});
    }
}
