package app.db2;

public final class DeleteAllStatement extends e5.g0_2 {
    public DeleteAllStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // With no WHERE clause, every row of women_player_table is removed.
        return "DELETE FROM women_player_table";
    }
}
