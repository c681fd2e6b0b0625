package app.db2;

/**
 * Shared statement that removes one forum_table row; the id goes in placeholder 1.
 */
public final class DeleteForumByIdStatement extends e5.g0_2 {
    @Override
    public final String c() {
        return "DELETE FROM forum_table where id = ?";
    }

    public DeleteForumByIdStatement(e5.w_2 database) {
        super(database);
    }
}
