package app.db2;

import e5.g0_2;
import e5.w_2;

public final class DeleteMatchByIdQuery extends g0_2 {
  
  public DeleteMatchByIdQuery(w_2 database) {
    super(database);
  }

  @Override
  public String c() {
    // The single placeholder takes the match id. An id with no row deletes nothing.
    final String _query = "DELETE FROM match_table WHERE id = ?";
    return _query;
  }
}
