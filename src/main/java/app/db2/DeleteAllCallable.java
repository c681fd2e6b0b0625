package app.db2;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
  public final ListEntryDaoImpl dao;

  public DeleteAllCallable(ListEntryDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public final Object call() throws Exception {
    final ListEntryDaoImpl dao = this.dao;
    final e5.g0_2 deleteStatement = dao.deleteAllAdapter;
    final k5.f_2 _stmt = deleteStatement.a();
    final e5.w_2 _db = dao.database;
    _db.c();
    try {
      _stmt.I();
      _db.o();
    } finally {
      _db.k();
      // Runs even when I() throws, so d() always receives the statement from a().
      deleteStatement.d(_stmt);
    }
    return null;
  }
}
