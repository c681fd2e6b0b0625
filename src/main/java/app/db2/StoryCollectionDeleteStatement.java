/*
 * Supplies a reusable delete statement for the one story_collection_table row whose id is bound as
 * parameter 1.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StoryCollectionDeleteStatement extends SharedSQLiteStatement {
    public StoryCollectionDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM story_collection_table WHERE id=?";
    }
}
