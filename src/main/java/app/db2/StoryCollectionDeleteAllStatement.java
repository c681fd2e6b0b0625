package app.db2;

/**
 * Empties story_collection_table. With no WHERE clause, every collection row goes.
 */
public final class StoryCollectionDeleteAllStatement extends e5.g0_2 {
    public StoryCollectionDeleteAllStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM story_collection_table";
    }
}
