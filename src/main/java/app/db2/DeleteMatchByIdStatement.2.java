package app.db2;

import e5.g0_2;
import e5.w_2;

public final class DeleteMatchByIdStatement extends g0_2 {
    public DeleteMatchByIdStatement(w_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // The single placeholder takes the id. An id with no matching row deletes nothing.
        String query = "DELETE FROM women_match_table WHERE id = ?";
        return query;
    }
}
