package app.db2;

public final class DeleteAllPlayersStatement extends e5.g0_2 {
    public DeleteAllPlayersStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With no WHERE clause, every row of player_table is removed.
        return "DELETE FROM player_table";
    }
}
