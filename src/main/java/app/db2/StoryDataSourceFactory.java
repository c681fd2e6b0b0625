package app.db2;

import app.feed.model.LocalStoryCollectionWithItems;

public final class StoryDataSourceFactory extends t4.g_2.a_2<Integer, LocalStoryCollectionWithItems> {
    public final e5.y_2 args;
    public final StoryCollectionDaoImpl database;

    public StoryDataSourceFactory(StoryCollectionDaoImpl storyCollectionDaoImpl, e5.y_2 sqlQuery) {
        database = storyCollectionDaoImpl;
        args = sqlQuery;
    }

    @Override
    public final t4.g_2 a() {
        return new StoryItemsDataSource(this, database.database, args, new String[]{"story_items_table", "story_collection_table"});
    }
}
