package app.db2;

/**
 * Removes every row of basketball_match_table and has no placeholder to bind.
 */
public final class DeleteAllMatchesStatement extends e5.g0_2 {
    public DeleteAllMatchesStatement(e5.w_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        final String _query = "DELETE FROM basketball_match_table";
        return _query;
    }
}
