package app.db2;

/**
 * Empties likes_table, since there is no WHERE clause.
 */
public final class LikeDeleteAllStatement extends e5.g0_2 {
    public LikeDeleteAllStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM likes_table";
    }
}
