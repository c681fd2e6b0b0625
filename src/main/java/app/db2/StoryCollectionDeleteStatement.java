package app.db2;

/**
 * Deletes one collection row by id. Parameter 1 is the id.
 */
public final class StoryCollectionDeleteStatement extends e5.g0_2 {
    public StoryCollectionDeleteStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM story_collection_table WHERE id=?";
    }
}
