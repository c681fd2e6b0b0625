package app.db2;

public final class DeletePlayerByIdStatement extends e5.g0_2 {
    public DeletePlayerByIdStatement(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // The single placeholder takes the id of the player to delete.
        return "DELETE FROM player_table where id = ?";
    }
}
