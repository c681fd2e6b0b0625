package app.db2;

/**
 * Has one placeholder, the id, at position 1.
 */
public final class DeleteMatchByIdStatement extends e5.g0_2 {
  public DeleteMatchByIdStatement(e5.w_2 __db) {
    super(__db);
  }

  @Override
  public final String c() {
    final String _query = "DELETE FROM basketball_match_table WHERE id = ?";
    return _query;
  }
}
