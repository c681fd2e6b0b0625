package app.db2;

import e5.g0_2;
import e5.w_2;

public final class DeleteAllMatchesQuery extends g0_2 {
  
  public DeleteAllMatchesQuery(w_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // There is no WHERE clause, so every row in match_table is removed.
    final String _query = "DELETE FROM match_table";
    return _query;
  }
}
