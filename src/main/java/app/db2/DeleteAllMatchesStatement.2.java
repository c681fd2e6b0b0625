package app.db2;

import e5.g0_2;
import e5.w_2;

public final class DeleteAllMatchesStatement extends g0_2 {
    public DeleteAllMatchesStatement(w_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Has no WHERE clause, so every row in women_match_table is removed.
        String query = "DELETE FROM women_match_table";
        return query;
    }
}
