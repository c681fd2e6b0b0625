package app.db2;

/**
 * Shared statement that clears every row of forum_table; it takes no arguments.
 */
public final class DeleteAllForumsStatement extends e5.g0_2 {
    @Override
    public final String c() {
        return "DELETE FROM forum_table";
    }

    public DeleteAllForumsStatement(e5.w_2 database) {
        super(database);
    }
}
