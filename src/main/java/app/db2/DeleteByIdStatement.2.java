package app.db2;

public final class DeleteByIdStatement extends e5.g0_2 {
    public DeleteByIdStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is one placeholder, so the id must be bound at position 1 before running.
        return "DELETE FROM women_player_table where id = ?";
    }
}
