/*
 * Supplies the reusable SQL statement that deletes every row of story_collection_table;
 * StoryCollectionDeleteAllTask acquires and releases it.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoryCollectionDeleteAllStatement extends SharedSQLiteStatement {
    public StoryCollectionDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM story_collection_table";
    }
}
