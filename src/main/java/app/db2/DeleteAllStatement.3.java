package app.db2;

/**
 * Deletes every row of story_items_table. The statement has no WHERE clause and no parameters.
 */
public final class DeleteAllStatement extends e5.g0_2 {
    public DeleteAllStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM story_items_table";
    }
}
