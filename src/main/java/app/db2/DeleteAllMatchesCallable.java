package app.db2;

import java.util.concurrent.Callable;

public final class DeleteAllMatchesCallable implements Callable {
  public final BasketballMatchDaoImpl dao;

  public DeleteAllMatchesCallable(BasketballMatchDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final BasketballMatchDaoImpl dao = this.dao;
    final e5.g0_2 deleteStatement = dao.deleteAllAdapter;
    final k5.f_2 _stmt = deleteStatement.a();
    final e5.w_2 db = dao.database;
    db.c();
    try {
      _stmt.I();
      db.o();
    } finally {
      db.k();
      // Runs whether or not I() threw, and gives d() the statement taken at the start.
      deleteStatement.d(_stmt);
    }
    return null;
  }
}
